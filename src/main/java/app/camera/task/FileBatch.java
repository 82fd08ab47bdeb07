/*
 * Holds a list of camera files together with a separate count.
 */
package app.camera.task;

import com.zennolia.projectx.camera.WCFile;

import java.util.ArrayList;
import java.util.List;

public final class FileBatch
{
    /**
     * Stored separately from files; nothing here makes it equal files.size().
     */
    public final int count;
    public final List<WCFile> files;

    public FileBatch(int count, ArrayList<WCFile> files)
    {
        this.files = files;
        this.count = count;
    }

}
