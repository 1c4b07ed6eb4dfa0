package listener;

import android.text.Html;
import android.view.View;
import android.widget.Toast;


import com.evrirel.paino.model.CategoryModel;
import com.evrirel.paino.tube.MainActivity;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the video home's online branch. It fills the static
 * MainActivity.categoryModel from the video server's answer and shows the lists with
 * MainActivity.showCategories, as the offline branch does; a failure, a missing body or an empty one keeps the list hidden.
 */
public final class AppStructureCallback implements Callback<ResponseBody> {
    public final MainActivity activity;

    public AppStructureCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable error) {
        showRetry();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() != null) {
                // The body goes through Html.fromHtml before parsing, like the other callbacks.
                String json = Html.fromHtml(response.body().string()).toString();
                // Gson gives null for an empty body.
                MainActivity.categoryModel = new Gson().fromJson(json, CategoryModel.class);
                if (MainActivity.categoryModel != null) {
                    this.activity.showCategories();
                    return;
                }
            }
            showRetry();
        } catch (Exception e) {
            showRetry();
        }
    }

    /** Keeps the list hidden and asks the user to come back later. */
    private void showRetry() {
        this.activity.scrollView.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Try After Some Time", Toast.LENGTH_SHORT).show();
    }
}
