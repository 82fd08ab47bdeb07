/*
 * Adapts a Runnable to an RxJava Action and forwards run() to it. The kind only decides whether a
 * null Runnable is tolerated.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

public final class RunnableDelegate2 implements Action {

    public final int kind;

    public final Runnable action;

    public RunnableDelegate2(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Kinds 0 to 5 call action directly and throw NullPointerException if it is null. Kind 6
        // and any other value, negative ones included, silently skip a null action.
        switch (this.kind) {
            case 0: {
                this.action.run();
                break;
            }
            case 1: {
                this.action.run();
                break;
            }
            case 2: {
                this.action.run();
                break;
            }
            case 3: {
                this.action.run();
                break;
            }
            case 4: {
                this.action.run();
                break;
            }
            case 5: {
                this.action.run();
                break;
            }
            case 6: {
                if (this.action != null) {
                    this.action.run();
                    break;
                } else {
                    break;
                }
            }
            default: {
                if (this.action != null) {
                    this.action.run();
                }
            }
        }
    }

}
