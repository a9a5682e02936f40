/*
 * Joins the parts of a LocationInfo into one string with no separators: country, province, city
 * and district, then street and street number when appendPoi is true. Empty parts are skipped, and
 * each part that is added is also printed to standard output.
 */
package app.location

/**
 * 地址格式化工具类
 */
object AddressFormatter {

    fun format(address: LocationInfo, appendPoi: Boolean = false): String {
        val strBuffer = StringBuilder()
        // The country is left out when it is empty or equals 中国.
        if (address.getCountry().isNotEmpty() && !"中国".equals(address.getCountry())) {
            strBuffer.append(address.getCountry())
            System.out.println("addr:" + address.getCountry())
        }
        if (address.getProvince().isNotEmpty()) {
            strBuffer.append(address.getProvince())
            System.out.println("addr:" + address.getProvince())
        }
        // The city is appended only if the province is also non-empty, so an empty province drops
        // the city too.
        if (address.getProvince().isNotEmpty() && address.getCity().isNotEmpty()) {     //北京上海直辖市不需要再添加市
            // The city is skipped only when the province and the city contain the same one of the
            // four names. For example, province 北京市 with city 北京市 gives 北京市 once, while 广东省 with
            // 广州市 appends both.
            if ((!address.getProvince().contains("北京") || !address.getCity().contains("北京")) &&
                (!address.getProvince().contains("上海") || !address.getCity().contains("上海")) &&
                (!address.getProvince().contains("天津") || !address.getCity().contains("天津")) &&
                (!address.getProvince().contains("重庆") || !address.getCity().contains("重庆"))) {
                strBuffer.append(address.getCity())
                System.out.println("addr:" + address.getCity())
            }
        }
        if (address.getDistrict().isNotEmpty()) {
            strBuffer.append(address.getDistrict())
            System.out.println("addr:" + address.getDistrict())
        }

        // poi信息
        if (appendPoi) {
            if (address.getStreet().isNotEmpty()) {
                strBuffer.append(address.getStreet())
                System.out.println("addr:" + address.getStreet())
            }
            if (address.getStreetNumber().isNotEmpty()) {
                strBuffer.append(address.getStreetNumber())
                System.out.println("addr:" + address.getStreetNumber())
            }
        }
        return strBuffer.toString()
    }
}
