/*
 * Holds one certificate image as a nullable type code and URL.
 */
package com.dalsabex.address.bean

/**
 * 证件照实体类
 */
class CertificateImage {
    var type: Int? = null
    var url: String? = null

}
