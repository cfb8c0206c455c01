/*
 * Holds a dealer's contact details, file path and coordinates plus its advertisement entries under
 * rows. Latitude and longitude stay strings, the same form NavigationUtil.navigate takes.
 */
package cn.velnorex.mobile.carservice.model;

import java.util.List;

public class BusinessVO {

    private String tele;
    private String addr;
    private String file_path;
    private String lat;
    private String lon;
    private List<BusinessADVO> rows;

    public String getTele() {
        return tele;
    }

    public String getAddr() {
        return addr;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public List<BusinessADVO> getRows() {
        return rows;
    }
}
