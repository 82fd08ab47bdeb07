/*
 * Parses the car maker JSON into a map and copies a loaded vehicle profile into the view model's
 * live fields. apply reads the text leniently with Gson's type adapter and then requires the rest
 * of the input to be empty. accept stores the profile as the view model's repository and sets each
 * live value in order.
 */
package app.vehicle.callback;

import android.net.Uri;

import com.zennolia.projectx.ui.vehicle.VehicleMakersType;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import app.model.VehicleProfile;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class StateJsonParser implements Consumer, Function {
    public final VehicleViewModel viewModel;

    public StateJsonParser(VehicleViewModel vehicleViewModel) {
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        Gson gson = new Gson();
        // VehicleMakersType is the app's TypeToken of Map<String, CarMaker>.
        Type type = new VehicleMakersType().getType();
        Object result = null;
        // A null string gives a null map without parsing.
        if (str != null) {
            JsonReader reader = new JsonReader(new StringReader(str));
            // Stays true only until the first peek succeeds, which tells an empty input from a
            // truncated one: "" returns null, while "{" throws JsonSyntaxException.
            boolean isEmpty = true;
            reader.setLenient(true);
            try {
                reader.peek();
                isEmpty = false;
                result = gson.getAdapter(TypeToken.get(type)).read(reader);
            } catch (EOFException e) {
                // an empty document gives null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                // Strict mode is restored before the trailing check, so leftover content is judged
                // strictly.
                reader.setLenient(false);
            }
            // Skipped when the text was the literal null, which reads as a null result.
            if (result != null) {
                try {
                    // Whitespace after the value passes; any further token or malformed text
                    // throws.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        return (Map) result;
    }

    @Override
    public final void accept(Object obj) {
        // Must run on the main thread, since MutableLiveData.setValue rejects calls from other
        // threads.
        VehicleProfile vehicleProfile = (VehicleProfile) obj;
        this.viewModel.repository = vehicleProfile;
        Uri uri = vehicleProfile.imageUri;
        VehicleProfile vehicleProfile2 = this.viewModel.repository;
        this.viewModel.coverUri.setValue(uri);
        this.viewModel.vehicleType.setValue(vehicleProfile2.vehicleType);
        this.viewModel.nickname.setValue(vehicleProfile2.name);
        this.viewModel.makeName.setValue(vehicleProfile2.make);
        // Each change handler is called right after its own field is set and before the next
        // field.
        this.viewModel.onMakeChanged();
        this.viewModel.modelName.setValue(vehicleProfile2.model);
        this.viewModel.onModelChanged();
        // yearName takes the profile's color field.
        // That field holds the year: the profile is built with the year as its color argument.
        this.viewModel.yearName.setValue(vehicleProfile2.color);
    }
}
