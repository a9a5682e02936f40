/*
 * Keeps one shared registration bean and edits its certificate list. initBean must run before any
 * other call, because bean is lateinit and reading it earlier throws; calling initBean again
 * discards all entered data. Certificates are keyed by name: addCertificate replaces entries with
 * that name, and addCertificateImage appends images to them.
 */
package com.dalsabex.address.bean

object MemberRegisterDataUtil {
    lateinit var bean: MemberRegisterBean
    fun initBean(){
        bean= MemberRegisterBean()
    }
    /**
     * 添加证件（同名证件先移除）
     */
    fun addCertificate(
        name:String,
        no:String,
        start:String,
        end:String){
        // Removing through the iterator avoids the ConcurrentModificationException that list
        // removal inside the loop would raise; every entry with that name goes, so duplicates
        // collapse into the new one.
        val iterator = bean.enterpriseCertificateList.iterator()
        while (iterator.hasNext()) {
            val certificate = iterator.next()
            if (certificate.certificateName==name) {
                iterator.remove() // 删除同名证件
            }
        }
        bean.enterpriseCertificateList.add(
            EnterpriseCertificate().apply {
                this.certificateName=name
                this.certificateNo=no
                this.certificateValidityStart=start
                this.certificateValidityEnd=end
            }
        )
    }

    /**
     * 证件添加图片
     */
    fun addCertificateImage(name:String,url:String,type:Int=0){

        // filter returns a new list holding the same certificate objects, so the images still land
        // in the bean; an unknown name adds nothing.
        bean.enterpriseCertificateList.filter {
            name==it.certificateName
        }.forEach {
            it.certificateImageList.add(
                CertificateImage().apply {
                   this.url=url
                    this.type=type
               }
            )
        }

    }
}
