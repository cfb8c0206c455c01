/*
 * Holds a product's type fields and title image path, which ViewProductImg appends to its server
 * prefix.
 */
package cn.velnorex.mobile.carservice.model;

public class ProductVO {

    private String recommendType;
    private String productType;
    private String titleImg;

    public String getRecommendType() {
        return recommendType;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitleImg() {
        return titleImg;
    }
}
