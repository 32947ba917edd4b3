package flc.ast.bean;

import java.io.File;

/**
 * A shelf entry stored in the "BOOK_DATA" list: b is the cover, c the name shown, d the size text.
 */
public class MyBookBean {
    public String id;
    public String markId;
    public String b;
    public String c;
    public String d;
    public File file;

    public MyBookBean(String id, String markId, String b, String c, String d, File file) {
        this.id = id;
        this.markId = markId;
        this.b = b;
        this.c = c;
        this.d = d;
        this.file = file;
    }

    /**
     * The entry's key: an online favourite is keyed by its book name, a book added by hand by the
     * time it was added, so favourite marks never match or remove a hand-added book.
     */
    public String getName() {
        return id;
    }
}
