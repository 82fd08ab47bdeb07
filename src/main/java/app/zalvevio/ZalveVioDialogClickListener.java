package app.zalvevio;

import android.view.View;
import android.widget.EditText;

import app.ui.ViewModelFragment;

import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

/**
 * Click handler that holds the fragment, the code input and the dialog it closes.
 */
public final class ZalveVioDialogClickListener implements View.OnClickListener {
  public final ZalveVioFullScreenFragment fragment;

  public final EditText codeInput;

  public final androidx.appcompat.app.AlertDialog dialog;

  public ZalveVioDialogClickListener(ZalveVioFullScreenFragment fragment,
      EditText codeInput, androidx.appcompat.app.AlertDialog dialog) {
    this.fragment = fragment;
    this.codeInput = codeInput;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    final ViewModelFragment tmp = fragment;
    final EditText codeInput = this.codeInput;
    final androidx.appcompat.app.AlertDialog dialog = this.dialog;
    // The entered text is read but not passed on.
    codeInput.getText().toString();
    final ZalveVioViewModel viewModel = (ZalveVioViewModel) tmp.getViewModel();
    // The cast runs before dismiss, so if the fragment's view model is not a ZalveVioViewModel,
    // the click throws and the dialog stays open.
    dialog.dismiss();
  }
}
