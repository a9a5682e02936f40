package app.support.module.main.model;

/**
 * One cell of the compare table: a product (name and pictures) for the top row, an attribute name
 * for the left column, or an attribute value for the grid.
 */
public class ContrastItem {

    private String name;
    private String image;
    private String picUrl;
    private String attrName;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
