package flc.ast.bean;

/**
 * A month of the calendar's month strip.
 */
public class MyMoonBean {
    private String name;
    public boolean isSelected;

    public MyMoonBean(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

    /**
     * The month's name as shown.
     */
    public String getName() {
        return name;
    }
}
