package flc.ast.bean;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * A shelf entry stored in the "BOOK_DATA" list. Its cover, name and size keep the keys "b", "c"
 * and "d" that stored lists hold.
 */
public class MyBookBean {
    public String id;
    public String markId;
    @SerializedName("b")
    public String iconPath;
    @SerializedName("c")
    public String bookName;
    @SerializedName("d")
    public String size;
    public File file;

    public MyBookBean(String id, String markId, String iconPath, String bookName, String size, File file) {
        this.id = id;
        this.markId = markId;
        this.iconPath = iconPath;
        this.bookName = bookName;
        this.size = size;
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
