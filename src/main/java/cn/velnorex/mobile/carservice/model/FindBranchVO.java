/*
 * Holds one service branch decoded from the branch list response. View_FindBranch uses its id to
 * replace an edited row, and being Serializable it can go into an Intent.
 */
package cn.velnorex.mobile.carservice.model;

import java.io.Serializable;

public class FindBranchVO implements Serializable {

    private String id;
    private String name;
    private String addr;
    private String tele;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getTele() {
        return tele;
    }
}
