/*
 * Binds shipment records to RecyclerView rows, one card per record with tracking number, carrier,
 * ship date, receipt status and products. The adapter is itself the click listener for each row's
 * contact, take and root views. Each of those views carries its row position as a tag, and onClick
 * hands the view and the position to the itemClick callback, which decides what to do by view id.
 * The view holder fills in the texts and either shows one product inline or builds a horizontal
 * product strip whose layout depends on measured screen space.
 */
package order.logistics.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtils
import app.image.ImageLoaderManager
import app.screen.DensityUtils
import app.ui.ScreenUtils2
import app.ui.view.setVisibility
import app.ui.layout.toAbsoluteUrl
import com.hikvision.b2b.R
import com.hikvision.b2b.order.bean.LogisticRecordsBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

class LogisticsRecordsAdapter(
    private val records: List<LogisticRecordsBean>,
    private val viewType: Int,
    private val itemClick: (View, Int) -> Unit
) : RecyclerView.Adapter<LogisticsRecordsAdapter.LogisticRecordViewHolder>(),
    View.OnClickListener {

    override fun getItemCount(): Int {
        return records.size
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The tag is the position written in onBindViewHolder; rebinding a recycled view
        // overwrites it, so the callback gets the row that is currently bound.
        val position = v.tag as Int
        itemClick(v, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onBindViewHolder(holder: LogisticRecordViewHolder, position: Int) {
        val item = records[position]
        holder.bind(item)
        // The take button shows only when viewType is 5, the record is not yet received and
        // showPartReceive is set; otherwise it is GONE and its tag and listener are not touched.
        if (viewType == 5 && !item.partReceived && item.showPartReceive) {
            setVisibility(holder.takeView, View.VISIBLE)
            holder.takeView.tag = position
            holder.takeView.setOnClickListener(this)
        } else {
            setVisibility(holder.takeView, View.GONE)
        }
        // Contact and root views get a fresh tag and listener on every bind, so a recycled holder
        // points at its new position.
        holder.contactView.tag = position
        holder.contactView.setOnClickListener(this)

        holder.rootView.tag = position
        holder.rootView.setOnClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): LogisticRecordViewHolder {
        // The type argument is ignored; every row uses the same layout from the shared factory.
        return LogisticRecordViewHolder.factory.create(parent)
    }

    class LogisticRecordViewHolder(
        val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {

        /**
         * Pixels per dp, the unit for all the width arithmetic in bind.
         */
        private val unitPx = DensityUtils.dpToPx(1)

        /**
         * Each lookup is asserted non-null, so a layout missing any of these ids fails when the
         * holder is built, not during bind.
         */
        val productInfoLayout = rootView.findViewById<ConstraintLayout>(R.id.llProductInfo)!!
        val expectTimeView = rootView.findViewById<TextView>(R.id.tvExpectTime)!!
        val statusView = rootView.findViewById<TextView>(R.id.tvLogisticsStatus)!!

        val productNameView = rootView.findViewById<TextView>(R.id.tvProductName)!!
        val productImageView = rootView.findViewById<ImageView>(R.id.ivProduct)!!
        val specsView = rootView.findViewById<TextView>(R.id.tvProductSpecs)!!
        val quantityView = rootView.findViewById<TextView>(R.id.tvProductNum)!!

        val logisticsNumberView = rootView.findViewById<TextView>(R.id.tvLogisticsNum)!!
        val companyView = rootView.findViewById<TextView>(R.id.tvLogisticsCompany)!!
        val sendTimeView = rootView.findViewById<TextView>(R.id.tvSendTime)!!

        val contactView = rootView.findViewById<TextView>(R.id.tvContact)!!
        val takeView = rootView.findViewById<TextView>(R.id.tvTake)!!

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        fun bind(item: LogisticRecordsBean) {
            logisticsNumberView.text = "物流单号：${item.deliveryId}"
            companyView.text = "物流公司：${item.logisticsName}"
            // The ship date is formatted as year-month-day in the default locale, with a new
            // SimpleDateFormat built on each bind.
            sendTimeView.text = "发货日期：${
                DateUtils.format2(
                    item.deliveryDate, SimpleDateFormat(
                        "yyyy-MM-dd", Locale.getDefault()
                    )
                )
            }"

            if (item.partReceived) {
                statusView.text = "已确认收货"
                // INVISIBLE rather than GONE keeps the expected-time slot's space in the card.
                setVisibility(expectTimeView, View.INVISIBLE)
            } else {
                statusView.text = "已发货"
                setVisibility(expectTimeView, View.VISIBLE)
                // An arrival date of zero or less counts as unknown and shows a dash; positive
                // values are formatted as month and day.
                if (item.arriveDate > 0L) {
                    expectTimeView.text = "预计送达：${
                        DateUtils.format2(
                            item.arriveDate, SimpleDateFormat(
                                "MM月dd日", Locale.getDefault()
                            )
                        )
                    }"
                } else {
                    expectTimeView.text = "预计送达：-"
                }
            }

            // logisticsItemList must be non-null, or this assertion throws.
            val size = item.logisticsItemList!!.size
            // Exactly one product takes the inline branch and reads index 0.
            if (size == 1) {
                val product = item.logisticsItemList!![0]
                productNameView.text = product.productName
                specsView.text = product.productModel
                quantityView.text = "数量：${product.productNum}"
                // The image path is made absolute before loading, and a placeholder drawable is
                // set on the request.
                val imageRequest = ImageLoaderManager.getInstance()
                    .loadUrl(product.productPic.toAbsoluteUrl())
                imageRequest.setPlaceholderResId(R.drawable.image_placeholder_187x138)
                imageRequest.into(productImageView)
            } else {
                val listView = productInfoLayout.findViewById<RecyclerView>(R.id.rv)
                // Start and end x are held in Ref boxes shared with the touch listener, which
                // writes them on down and up events.
                val startX = Ref.FloatRef()
                startX.element = 0f
                val endX = Ref.FloatRef()
                // A new touch listener, layout manager and adapter are installed on each bind,
                // replacing those from the previous record.
                listView.setOnTouchListener(ProductListTouchListener(this, startX, endX))
                val totalView = productInfoLayout.findViewById<TextView>(R.id.tvProductTotal)
                listView.layoutManager = LinearLayoutManager(
                    rootView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                val totalText = "共${item.logisticsItemList!!.size}件"
                totalView.text = totalText
                // The label width in pixels is measured with the label's paint, so the space check
                // uses the drawn text.
                val totalWidth = totalView.paint.measureText(totalView.text.toString())
                // All thumbnails fit beside the total label: plain label, otherwise the label overlays the list
                if (ScreenUtils2.getScreenWidth() -
                    totalWidth - unitPx * (5 + 28 + 8 + 8 + 8 + 6) >
                    unitPx * 70 * size + unitPx * 4 * (size - 1)
                ) {
                    // Reached when the screen width minus the label and 63 dp of fixed margins
                    // exceeds 70 dp per thumbnail plus 4 dp per gap. Example with unitPx 3, a 1080
                    // px screen and a 60 px label: 1080 − 60 − 189 = 831, and three products need
                    // 3 × 218 = 654, so this branch runs.
                    totalView.setBackgroundColor(
                        ContextCompat.getColor(
                            rootView.context,
                            R.color.white
                        )
                    )
                    // Zero is passed as the second argument here, against the label width plus 15
                    // dp in the other branch.
                    listView.adapter = SpacedProductAdapter(
                        unitPx,
                        0,
                        item.logisticsItemList!!
                    )
                } else {
                    // In the example above, four products would need 3 × 292 = 876 px, more than
                    // 831, so they land here and the label gets the drawable background.
                    totalView.setBackgroundResource(R.drawable.b2b_traces_logistics_product_bg)
                    // Continuing the example, the second argument becomes 60 + 45 = 105 px.
                    listView.adapter = SpacedProductAdapter(
                        unitPx,
                        totalWidth.toInt() + unitPx * 15,
                        item.logisticsItemList!!
                    )
                }
            }
        }

        companion object {
            /**
             * One factory instance, held in the companion object, is shared by all adapters.
             */
            val factory = ViewHolderFactory()
        }

        class ViewHolderFactory {
            fun create(parent: ViewGroup): LogisticRecordViewHolder {
                // Inflating with attachToRoot false lets the RecyclerView add the row itself while
                // the parent's layout params are still applied.
                val itemView =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.b2b_traces_logistics_item,
                            parent,
                            false
                        )
                return LogisticRecordViewHolder(itemView)
            }
        }
    }
}
