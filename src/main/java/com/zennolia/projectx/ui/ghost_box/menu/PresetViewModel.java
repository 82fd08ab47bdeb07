/*
 * Supplies the preset list screen with a fixed list of items and a message event channel.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.activity.b0_2;
import androidx.activity.i_2;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.core.Observable;
import app.viewmodel.AppViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PresetViewModel extends AppViewModel {
  public final MutableLiveData<List<PresetAdapter.PresetItem>> presets;

  public final Observable<String> messageEvent;

  public PresetViewModel(Application application) {
    super(application);
    List<PresetAdapter.PresetItem> presets = new ArrayList<>();
    // The loop runs for i from 1 to 7, giving seven items whose titles are built from "Preset "
    // and the index. The list is set once, as the LiveData's initial value.
    for (int i = 1; i < 8; i++) {
      presets.add(new PresetAdapter.PresetItem(b0_2.f("Preset ", i)));
    }
    this.presets = new MutableLiveData<>(presets);
    this.messageEvent = i_2.e(PresetViewModel.class, "mMessageEvent");
  }
}
