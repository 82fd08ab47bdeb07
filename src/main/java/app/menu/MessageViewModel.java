/*
 * View model holding a MutableLiveData message string and an Observable messageEvent obtained from
 * a helper under the key "mMessageEvent"; it adds no behaviour to AppViewModel beyond these two
 * fields.
 */
package app.menu;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.AppViewModel;

import com.jeremyliao.liveeventbus.core.Observable;

public final class MessageViewModel extends AppViewModel {
   public final MutableLiveData<String> message = new MutableLiveData<>();
   public final Observable<String> messageEvent = androidx.activity.i_2.e(MessageViewModel.class, "mMessageEvent");

   public MessageViewModel(Application application) {
      super(application);
   }
}
