package flc.ast.bean;

/**
 * A cell of the calendar grid; day is empty for the cells outside the month.
 */
public class MyCalendarBean {
    private String day;
    public int position;
    public boolean isToday;
    public boolean isSelected;
    public boolean hasRecord;

    public MyCalendarBean(String day, int position, boolean isToday, boolean isSelected, boolean hasRecord) {
        this.day = day;
        this.position = position;
        this.isToday = isToday;
        this.isSelected = isSelected;
        this.hasRecord = hasRecord;
    }

    public String getDay() {
        return day;
    }
}
