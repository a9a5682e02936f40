// Stand-in for the Baidu location SDK (not served by Maven Central): the address part of a location.
package com.baidu.location;

/**
 * Holds a location's address parts, set through the Builder, and joins the non-null ones in order
 * (country, province, city, district, street, number) into address; a city equal to the province
 * is skipped, and no parts give null.
 */
public final class Address {

    public final String address;
    public final String country;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;
    public final String streetNumber;

    private Address(Builder builder) {
        country = builder.country;
        province = builder.province;
        city = builder.city;
        cityCode = builder.cityCode;
        district = builder.district;
        street = builder.street;
        streetNumber = builder.streetNumber;
        // The full address joins the parts; a city that is also the province is named once.
        StringBuilder text = new StringBuilder();
        append(text, country);
        append(text, province);
        if (city != null && !city.equals(province)) {
            text.append(city);
        }
        append(text, district);
        append(text, street);
        append(text, streetNumber);
        address = text.length() == 0 ? null : text.toString();
    }

    private static void append(StringBuilder text, String part) {
        if (part != null) {
            text.append(part);
        }
    }

    public static class Builder {
        private String country;
        private String province;
        private String city;
        private String cityCode;
        private String district;
        private String street;
        private String streetNumber;

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Builder streetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
