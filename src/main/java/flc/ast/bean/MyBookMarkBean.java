package flc.ast.bean;

/**
 * A shelf mark: its name and whether it is selected.
 */
public class MyBookMarkBean {
    public String name;
    public boolean isSelected;

    public MyBookMarkBean(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }
}
