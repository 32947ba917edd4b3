package flc.ast.bean;

/**
 * A note stored in the "RECORD_DATA" list; inFolder moves it from the notes list to the folder.
 */
public class MyRecordBean {
    private String id;
    public String title;
    public String time;
    public String content;
    public boolean inFolder;

    public MyRecordBean(String id, String title, String time, String content, boolean inFolder) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.content = content;
        this.inFolder = inFolder;
    }

    public String getId() {
        return id;
    }
}
