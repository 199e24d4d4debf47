/*
 * Sends the typed name to register. On success it saves the returned id and token to PrefManager
 * as ID_USER and TOKEN_USER, sets LOGGED to TRUE and closes the screen. A failure shows a toast in
 * each of three cases: apiClient.FormatData reports an HTTP error, a body code other than 200
 * shows the server's message, and a network failure shows the exception message.
 */
package com.solmebex.tiktalk.ui.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solmebex.tiktalk.Provider.PrefManager;
import com.solmebex.tiktalk.R;
import com.solmebex.tiktalk.api.apiClient;
import com.solmebex.tiktalk.api.apiRest;
import com.solmebex.tiktalk.model.ApiResponse;
import com.solmebex.tiktalk.model.ApiValue;

import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the user under a name and keeps the id and key the server hands back.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText edit_text_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edit_text_name = findViewById(R.id.edit_text_name);
        findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The name is trimmed first, so a name of only spaces counts as empty and never reaches
        // the server.
        String name = edit_text_name.getText().toString().trim();
        if (name.isEmpty()) {
            edit_text_name.setError(getString(R.string.name_required));
            return;
        }
        apiRest apiInterface = apiClient.getClient().create(apiRest.class);
        apiInterface.register(name).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                apiClient.FormatData(LoginActivity.this, response);
                // FormatData has already shown the HTTP error. Stopping here also avoids body(),
                // which Retrofit returns as null for an unsuccessful response.
                if (!response.isSuccessful()) {
                    return;
                }
                // Comparing with the int 200 unboxes the code, so the body must carry one.
                if (response.body().getCode() != 200) {
                    Toasty.error(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                PrefManager prefManager = new PrefManager(LoginActivity.this);
                // Only the names id and token are read. If either is missing, its previously
                // stored value stays in place.
                for (ApiValue value : response.body().getValues()) {
                    if (value.getName().equals("id"))
                        prefManager.setString("ID_USER", value.getValue());
                    if (value.getName().equals("token"))
                        prefManager.setString("TOKEN_USER", value.getValue());
                }
                // LOGGED is set even when neither id nor token came back.
                prefManager.setString("LOGGED", "TRUE");
                finish();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Toasty.error(LoginActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
