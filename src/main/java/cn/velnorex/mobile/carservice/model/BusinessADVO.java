/*
 * Holds one dealer advertisement entry with its title, time, file path and content, all kept as
 * strings.
 */
package cn.velnorex.mobile.carservice.model;

public class BusinessADVO {

    private String title;
    private String time;
    private String file_path;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getContent() {
        return content;
    }
}
