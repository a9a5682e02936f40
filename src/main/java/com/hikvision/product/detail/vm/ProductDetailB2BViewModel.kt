package com.hikvision.product.detail.vm

import androidx.lifecycle.MutableLiveData
import app.product.detail2.ProductDetailViewModel
import com.hikvision.product.bean.Sku
import com.hikvision.product.bean.b2b.ProductDetailB2B

/**
 * The B2B SKU dialog's view model (written from SkuDialog, its only caller): the page's own
 * ProductDetailViewModel, so that the dialog, taking it from the page's store, shares the page's
 * detail, SKUs and cart call.
 */
typealias ProductDetailB2BViewModel = ProductDetailViewModel

fun ProductDetailB2BViewModel.getProductDetail(): MutableLiveData<ProductDetailB2B> = productDetail

fun ProductDetailB2BViewModel.getSkuList(): MutableLiveData<List<Sku>> = skuList
