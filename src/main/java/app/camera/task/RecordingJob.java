/*
 * Base for saving a camera file to a local target. Subclasses supply the transfer through execute,
 * cancel and getSize. start and stop guard a single running subscription under its lock. Stop
 * hands the held subscription to background disposal, and disposing triggers ActionTask type 0,
 * which stops the timer and calls cancel().
 */
package app.camera.task;

import io.reactivex.rxjava3.disposables.Disposable;
import app.rx2.TaggedRunnable;
import com.zennolia.projectx.camera.WCFile;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Flowable;

public abstract class RecordingJob
{
    /**
     * Also the lock for start and stop. Non-null while a run is held, so a second start is ignored
     * until stop clears it.
     */
    public final AtomicReference<Disposable> subscription = new AtomicReference<>(null);

    public final WCFile file;
    public final File targetFile;
    public final File tempFile;

    /**
     * The file's size when the job was created.
     */
    public long startSize;
    /**
     * Written only by stop(), with the value it is given.
     */
    public boolean active;

    public RecordingJob(WCFile file, File targetFile, File tempFile)
    {
        this.file = file;
        this.targetFile = targetFile;
        this.tempFile = tempFile;
        startSize = file.size;
    }

    /**
     * A path that is not an existing directory, even one that does not exist yet, is treated as a
     * file. For example "/data/x/clip.mp4" yields "/data/x", which is created with its parents if
     * absent.
     */
    public static File ensureDir(final File file)
    {
        File folder;
        folder = !file.isDirectory() ? file.getParentFile() : file;
        // A relative name with no parent, such as "clip.mp4", has no folder and fails here.
        if (folder == null)
        {
            throw new IllegalStateException(file.getAbsolutePath() + " folder is null");

        }
        if (!folder.exists())
        {
            if (!folder.mkdirs())
            {
                throw new IllegalStateException(folder.getAbsolutePath() + " mkdirs fail");
            }
        }
        return folder;
    }

    public static void moveFile(File src, File target)
    {
        // Moving a file onto itself is a no-op, so the delete below cannot remove the source.
        if (Objects.equals(target, src))
        {
            return;
        }
        // The existing target is deleted first because renameTo may fail when the target exists.
        // If the rename then fails, the old target is already gone.
        if (target.exists())
        {
            boolean isDeleted = target.delete();
            if (!isDeleted)
            {
                throw new IllegalStateException(target.getAbsolutePath() + " delete failed");
            }
        }
        boolean isRename = src.renameTo(target);
        if (!isRename)
        {
            throw new IllegalStateException(src.getAbsolutePath() + " renameTo " + target.getAbsolutePath() + " failed");
        }
    }

    /**
     * Runs the save on the computation scheduler and delivers completion and errors on the main
     * thread. When timeout is positive, a main-thread timer ticking every timeout milliseconds
     * also feeds the listener, through CallbackDispatcher mode 0.
     */
    public final void start(boolean overwrite, int timeout, RecordingListener listener)
    {
        synchronized (subscription)
        {
            // A job that is already started ignores the call, including its new listener and
            // timeout.
            if (subscription.get() != null)
            {
                return;
            }
            Disposable timer;
            if (timeout > 0)
            {
                timer = Flowable.interval(timeout, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallbackDispatcher(this, listener, 0));
            }
            else
            {
                // With no timer, a zero or negative timeout still gives a Disposable that the
                // finally and dispose steps can handle the same way.
                timer = Disposable.empty();
            }

            // Operator order matters: the finally step and ActionTask 0 get the timer, and
            // observeOn is applied last, so the success and error callbacks run on the main
            // thread.
            Completable task = Completable.create(new FileSaveTask(this, overwrite))
                    .subscribeOn(Schedulers.computation())
                    .doFinally(new MainThreadRunnable(timer, 0))
                    .doOnDispose(new ActionTask(0, this, timer))
                    .observeOn(AndroidSchedulers.mainThread());
            // TaggedRunnable type 1 handles success and CallbackDispatcher mode 1 handles errors,
            // both for this job and listener.
            Disposable observer = task.subscribe(
                    new TaggedRunnable(1, this, listener),
                    new CallbackDispatcher(this, listener, 1)
            );
            subscription.set(observer);
        }
    }

    public final void stop(final boolean active)
    {
        synchronized (subscription)
        {
            this.active = active;
            // getAndSet clears the slot before disposal, so a start() right after stop() can begin
            // a new run.
            Disposable sub = subscription.getAndSet(null);
            if (sub != null)
            {
                // The disposal is moved to the computation scheduler, so any cancel() it triggers
                // does not run on the calling thread.
                Completable task = Completable.fromAction(new DisposableTask(sub, 0))
                        .subscribeOn(Schedulers.computation());
                // Errors from the disposal step are swallowed, so nothing is reported back to the
                // caller.
                task.onErrorComplete().subscribe();
            }
        }
    }

    /**
     * Does the actual transfer of file into target, signalling the emitter. It may throw.
     */
    public abstract void execute(CompletableEmitter emitter, WCFile file, File target, boolean overwrite) throws Throwable;

    public abstract void cancel();

    public abstract long getSize();

    public interface RecordingListener
    {
        void onError(Throwable throwable);

        void onComplete();

        void onProgress(long progress, long current);
    }
}
