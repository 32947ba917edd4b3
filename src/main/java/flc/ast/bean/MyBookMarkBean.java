package flc.ast.bean;

/**
 * A shelf mark: a is its name, b whether it is selected.
 */
public class MyBookMarkBean {
    public String a;
    public boolean b;

    public MyBookMarkBean(String a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
