/*
 * Declares ActionMenuListToSelectIconAction, a final PlainViewModel subclass adding no members.
 */
package app.actionmenu;

import app.viewmodel.PlainViewModel;

public final class ActionMenuListToSelectIconAction extends PlainViewModel {
}
