/*
 * Builds the request that stores a user's car from the fields of an AddCarActivity and sends it,
 * using AsyncTask's three stages in order. onPreExecute puts the submit button into its loading
 * state. doInBackground reads the chosen type, colour and model, the picture and the typed inputs,
 * and returns a request or null. onPostExecute clears the loading state on null; otherwise it
 * enqueues the store call and keeps it in activity.storeCall.
 */
package app.addcar.listener;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;

import app.callback.TaskCallback;
import app.network.SettingsApiHolder;

import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;
import com.torretra.android.model.api.car.ApiCarColor;
import com.torretra.android.model.api.car.ApiCarModel;
import com.torretra.android.model.api.car.ApiCarType;
import com.torretra.android.model.requests.RequestUserCarStore;

import java.io.ByteArrayOutputStream;

public final class AddCarTask extends AsyncTask<Void, Void, RequestUserCarStore>
{
    /**
     * Source of every input the task reads; the only field the task writes back is storeCall,
     * while the loading state goes through the static AddCarActivity.setLoading.
     */
    public final AddCarActivity activity;

    public AddCarTask(AddCarActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns the car picture as a Base64 JPEG string, or null when no picture was chosen; both
     * request constructors that take a picture receive this value as is.
     */
    public final String encodeBitmap()
    {
        String carPic = null;

        if (activity.carPicture != null)
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 25 of 100 keeps the payload small, and NO_WRAP below keeps the Base64 text
            // on a single line with no inserted line breaks.
            activity.carPicture.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            carPic = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        }

        return carPic;
    }

    @Override
    public final void onPreExecute()
    {
        if (activity.binding != null)
        {
            AddCarActivity.setLoading(activity.binding.submitButton, true);
        }
    }

    @Override
    public final RequestUserCarStore doInBackground(Void... voids)
    {
        // A missing type gives an empty key, which matches none of rental, special or normal, so
        // the method falls through to return null.
        String key = activity.carType == null ? "" : activity.carType.getKey();

        boolean isRentalKey = "rental".equals(key);
        boolean isSpecialKey = "special".equals(key);

        // Rental and special cars only need the type key
        if (isRentalKey || isSpecialKey)
        {
            return new RequestUserCarStore(key);
        }

        // A normal car needs a non-empty license plate and colour key, then either a model picked
        // from the list, sent by id, or a typed model name.
        boolean isNormalKey = "normal".equals(key);

        if (isNormalKey)
        {
            String licensePlate = activity.binding == null ? "" : activity.binding.licensePlateInput.getText().toString();
            boolean filledIn = !licensePlate.equals("");

            if (filledIn)
            {
                String colorKey = activity.carColor == null ? "" : activity.carColor.getKey();
                filledIn = !colorKey.equals("");

                if (filledIn)
                {
                    // While the model list is shown, only a selected model that has an id produces
                    // a request.
                    boolean modelListIsVisible = activity.binding != null && activity.binding.modelList.getVisibility() == View.VISIBLE;

                    if (modelListIsVisible)
                    {
                        Integer modelId = activity.carModel == null ? null : activity.carModel.getId();
                        filledIn = modelId != null;

                        if (filledIn)
                        {
                            return new RequestUserCarStore(modelId, colorKey, licensePlate, encodeBitmap());
                        }
                    }

                    boolean modelEditIsVisible = activity.binding != null && activity.binding.modelList.getVisibility() == View.VISIBLE;

                    // When the model list is hidden, the typed model name is sent instead; an
                    // empty name leaves the method to return null.
                    if (!modelEditIsVisible)
                    {
                        String modelEdit = activity.binding == null ? "" : activity.binding.modelInput.getText().toString();
                        boolean modelEditFilledIn = !modelEdit.equals("");

                        if (modelEditFilledIn)
                        {
                            return new RequestUserCarStore(modelEdit, colorKey, licensePlate, encodeBitmap());
                        }
                    }
                }
            }
        }

        // Reached by an unknown type or by any missing field on the normal path.
        return null;
    }

    @Override
    public final void onPostExecute(RequestUserCarStore requestUserCarStore)
    {
        if (requestUserCarStore == null)
        {
            // No request could be built, so leave the loading state
            if (activity.binding != null)
            {
                AddCarActivity.setLoading(activity.binding.submitButton, false);
            }
        }
        else
        {
            // Send the store request
            activity.storeCall = SettingsApiHolder.getApi().storeUserCar(requestUserCarStore);
            // This branch does not clear the loading state; the call is stored on the activity and
            // its response goes to a TaskCallback that holds this task.
            activity.storeCall.enqueue(new TaskCallback(this, 7));
        }
    }
}
