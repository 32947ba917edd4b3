// Stand-in for the base framework's StkResBean: one resource of the resource server's list.
package stark.common.bean;

public class StkResBean {
    private String name;
    private String actor;
    private String thumbUrl;
    private String url;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getActor() {
        return actor;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
