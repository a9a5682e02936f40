package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvbase.BaseSupportActivity;
import com.hikvision.data.bean.product.ContrastProductBean;
import com.hikvision.security.support.R;
import com.hikvision.security.support.product.contrast.ContrastProductsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ContrastProductAdapter;
import app.ui.listener.ContrastItemClickListener;
import d.n.t.a.product.ProductConfirmLauncher;
import product.store.ProductStoreHolder;

/**
 * The compare list: the products put on it from the product pages. With the action button on
 * "编辑" a tap picks a product for comparing (ContrastItemClickListener), with "完成" it opens it;
 * the compare button opens the picked ones in the compare table (ContrastProductsActivity).
 */
@Route(path = "/home/ProContrastListActivity")
public class ProContrastListActivity extends BaseSupportActivity implements View.OnClickListener {

    // The products the consumer product page stores (ProductViewModel.sourceTag), unless the
    // opener names its own ("userType": the B2B product page's "b2b").
    private static final String USER_TYPE = "yun";

    private final List<ContrastProductBean> products = new ArrayList<>();
    private ContrastProductAdapter adapter;
    private TextView actionButton;
    private TextView hintView;
    private TextView compareButton;
    private boolean compareEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_contrast_list);
        actionButton = findViewById(R.id.tvAction);
        hintView = findViewById(R.id.tvHint);
        compareButton = findViewById(R.id.tvCompare);
        actionButton.setText("编辑");
        actionButton.setOnClickListener(this);
        compareButton.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);

        adapter = new ContrastProductAdapter(R.layout.item_contrast_product, this);
        adapter.setItemClickListener(new ContrastItemClickListener(this));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        products.clear();
        products.addAll(ProductStoreHolder.INSTANCE.getProductDataInstance().getProducts(
                getIntent().hasExtra("userType") ? getIntent().getStringExtra("userType") : USER_TYPE));
        adapter.setNewData(products);
        // The stored products come (back) unpicked: so do the hint and the compare button.
        hintView.setText("添加选中至少2个产品，开始比较参数～");
        compareButton.setEnabled(false);
        compareEnabled = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvAction) {
            actionButton.setText("编辑".equals(actionButton.getText().toString()) ? "完成" : "编辑");
        } else if (v.getId() == R.id.tvCompare) {
            // The compare table takes the picked SKU ids, each followed by a comma.
            StringBuilder ids = new StringBuilder();
            for (ContrastProductBean product : products) {
                if (product.getSelect()) ids.append(product.getSkuID()).append(',');
            }
            startActivity(new Intent(this, ContrastProductsActivity.class).putExtra("ids", ids.toString()));
        }
    }

    public static TextView getActionButton(ProContrastListActivity activity) {
        return activity.actionButton;
    }

    public static List<ContrastProductBean> getProducts(ProContrastListActivity activity) {
        return activity.products;
    }

    public static boolean isCompareEnabled(ProContrastListActivity activity) {
        return activity.compareEnabled;
    }

    public static void setCompareEnabled(ProContrastListActivity activity, boolean enabled) {
        activity.compareEnabled = enabled;
    }

    public static TextView getHintView(ProContrastListActivity activity) {
        return activity.hintView;
    }

    public static TextView getCompareButton(ProContrastListActivity activity) {
        return activity.compareButton;
    }

    public static ContrastProductAdapter getAdapter(ProContrastListActivity activity) {
        return activity.adapter;
    }

    public static void openProductDetail(ProContrastListActivity activity, int position) {
        ProductConfirmLauncher.INSTANCE.openSkuDetail(activity, String.valueOf(activity.products.get(position).getSkuID()));
    }
}
