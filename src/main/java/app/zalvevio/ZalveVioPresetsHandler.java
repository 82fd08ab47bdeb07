/*
 * An RxJava consumer for ZalveVioSelectPresetViewModel. Variant 0 turns a list of LightRecord
 * presets into adapter items for presetsData, marking as selected each item whose version matches
 * the previously selected preset. Any other variant posts a Throwable's message to messageEvent.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPresetAdapter;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetViewModel;

import app.model.LightRecord;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ZalveVioPresetsHandler implements Consumer {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioSelectPresetViewModel viewModel;

    public ZalveVioPresetsHandler(ZalveVioSelectPresetViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
      switch (variant) {
        case 0:
          {
            ZalveVioPresetAdapter.Item presetItem;
            // -1 stands for no selection; in that case only a record whose version is -1 would be
            // marked.
            int selectedVersion = viewModel.selectedPreset != null ? viewModel.selectedPreset.version : -1;
            ArrayList<ZalveVioPresetAdapter.Item> presetItems = new ArrayList<>();
            for (LightRecord preset : (List<LightRecord>) o) {
              if (preset.version == selectedVersion) {
                // The selection is replaced with the record from the new list. If several records
                // share the version, each is marked and the last becomes selectedPreset. If none
                // matches, selectedPreset keeps the old record.
                viewModel.selectedPreset = preset;
                presetItem = new ZalveVioPresetAdapter.Item(preset, true);
              } else {
                presetItem = new ZalveVioPresetAdapter.Item(preset, false);
              }
              presetItems.add(presetItem);
            }
            // LiveData.setValue throws when called off the main thread, so this branch must be
            // delivered on it.
            viewModel.presetsData.setValue(presetItems);
            return;
          }
        default:
          {
            Throwable e = (Throwable) o;
            viewModel.messageEvent.post(e.getMessage());
            return;
          }
      }
    }
}
