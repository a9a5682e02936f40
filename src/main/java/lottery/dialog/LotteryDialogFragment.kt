/*
 * Dialog offering a lottery chance, with open and close buttons. Open routes through ARouter to
 * the web page with the lucky wheel URL plus the lotteryId argument, only when that ID is
 * positive; both buttons then dismiss.
 */
package lottery.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.server.config.ApiUrls
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.account.R.style
import com.hikvision.b2b.R

/**
 * 抽奖机会弹框
 */
class LotteryDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * 抽奖ID
     */
    private val lotteryId: Long by lazy { arguments?.getLong("lotteryId", 0) ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is built, so it must stay in
        // onCreate.
        setStyle(STYLE_NO_FRAME, style.page_loading_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.b2b_dialog_opportunity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewList = arrayListOf(
            view.findViewById<TextView>(R.id.tv_close),
            view.findViewById(R.id.tv_open)
        )
        // The null check skips a button whose ID the inflated layout does not contain.
        viewList.forEach {
            it?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A lotteryId of 0, as when the argument is absent, skips navigation and only
            // dismisses.
            R.id.tv_open -> {
                //跳转抽奖界面
                if (lotteryId > 0) {
                    ARouter.getInstance()
                        .build("/home/HikWebActivity")
                        .withString("url", ApiUrls.luckyWheelUrl + lotteryId)
                        .withString("title", "幸运大转盘").navigation()
                }
                dismiss()
            }
            R.id.tv_close -> {
                dismiss()
            }
        }
    }
}
