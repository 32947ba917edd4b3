package flc.ast.bean;

/**
 * A check-in stored in the "CLOCK_RECORD" list: the time of the check-in, its remark and its date
 * as "yyyy-M-d".
 */
public class MyRemarkBean {
    public String time;
    public String remark;
    public String date;

    public MyRemarkBean(String time, String remark, String date) {
        this.time = time;
        this.remark = remark;
        this.date = date;
    }
}
