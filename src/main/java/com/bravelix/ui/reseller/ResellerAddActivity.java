/*
 * Form for creating a reseller or editing an existing one, chosen by whether the intent carries a
 * reseller under "USER_DET" with a non-empty id. It builds one checkbox per offered permission and
 * pre-checks those marked 1 in the "check" map. On submit it validates the fields, turns the
 * checked boxes back into permission ids, and calls either the update presenter or the add
 * presenter. The presenter receives finishListener, which sets result 1092 and closes the screen
 * so the list reloads. In edit mode the password and pin fields hold placeholders that validation
 * accepts as "unchanged".
 */
package com.bravelix.ui.reseller;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.core.databinding.ActivityResellerAddBinding;
import app.presenter.PresenterView;
import app.core.presenter.ResellerAddPresenter;
import app.core.presenter.ResellerUpdatePresenter;
import app.presenter.ResponseEvent;
import app.core.util.StringUtils;

import com.bravelix.response.ResellerDataResponse;
import com.bravelix.ui.BaseActivity;
import com.nflexi24.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResellerAddActivity extends BaseActivity implements PresenterView {

    private ResellerAddPresenter addPresenter;
    private ResellerUpdatePresenter updatePresenter;
    private ActivityResellerAddBinding binding;
    /**
     * Non-null only in edit mode; it decides the title, the field prefill, and update versus add
     * on submit.
     */
    private ResellerDataResponse editingReseller;
    /**
     * Permission title to id map from the intent; checkbox labels are its keys and submitted ids
     * are its values.
     */
    private Map<String, Integer> permissions = new HashMap<>();
    private Map<String, Integer> checkedPermissions = new HashMap<>();

    @Override
    public void onResponse(ResponseEvent event) {

    }

    /**
     * editingReseller is read before updateTitle, populateFields and submit look at it, and the
     * binding is inflated before anything touches views.
     */
    void setupContent(){
        binding = ActivityResellerAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if(getIntent().getSerializableExtra("USER_DET") != null){
            editingReseller = (ResellerDataResponse) getIntent().getSerializableExtra("USER_DET");
        }
        createPresenters();
        setupSubmitButton();
        loadPermissions();
        updateTitle();
        populateFields();
    }

    void updateTitle(){
        if(getSupportActionBar() != null){
            if(editingReseller != null && !StringUtils.isEmpty(editingReseller.getId())){
                getSupportActionBar().setTitle(R.string.title_edit_reseller);
            }
            else{
                getSupportActionBar().setTitle(R.string.title_add_reseller);
            }
        }
    }

    void setupSubmitButton(){
        binding.submitButton.setOnClickListener(view -> {
            submit();
        });
    }

    void populateFields(){
        if(editingReseller != null && StringUtils.hasText(editingReseller.getId())){
            binding.submitButton.setText(R.string.reseller_edit);
            binding.noteText.setText("");
            binding.usernameInput.setText(editingReseller.getUsername());
            // The username is shown but locked while editing, so only the other fields can change.
            binding.usernameInput.setEnabled(false);
            binding.mobileInput.setText(editingReseller.getMobile());
            binding.emailInput.setText(editingReseller.getEmail());
            binding.fullnameInput.setText(editingReseller.getFullname());
            // Placeholders that mean "leave password and pin unchanged"
            binding.passwordInput.setText("      ");
            binding.pinInput.setText("    ");
        }
        else {
            binding.noteText.setVisibility(View.GONE);
        }
    }

    void loadPermissions(){
        // Both maps replace the field defaults. Either may be null when the intent lacks the
        // extra, which loadPermissions and submit handle.
        this.permissions = (HashMap<String, Integer>) getIntent().getSerializableExtra("permissions");
        this.checkedPermissions = (HashMap<String, Integer>) getIntent().getSerializableExtra("check");
        if(this.permissions != null){
            for (String name : this.permissions.keySet()){
                CheckBox cb = new CheckBox(this);
                // The id is derived from the permission title, so the same title gets the same id
                // each time the screen is built.
                cb.setId(("cb_"+name).hashCode());
                cb.setText(name);
                // A box stays unchecked when there is no check map or no entry for its title; only
                // a stored value of 1 checks it.
                if(checkedPermissions != null && checkedPermissions.get(name) != null)
                    cb.setChecked(checkedPermissions.get(name) == 1);
                binding.permissionContainer.addView(cb);
            }
        }
    }

    void submit(){
        String username = binding.usernameInput.getText().toString();
        String password = binding.passwordInput.getText().toString();
        String mobile = binding.mobileInput.getText().toString();
        String pin = binding.pinInput.getText().toString();
        String fullname = binding.fullnameInput.getText().toString();
        String email = binding.emailInput.getText().toString();
        List<Integer> permission_ids = getSelectedPermissionIds();
        username = StringUtils.normalize(username);
        password = StringUtils.normalize(password);
        pin = StringUtils.normalize(pin);
        fullname = StringUtils.normalize(fullname);
        // Checks run in order and only the first failing one shows a toast; nothing is sent until
        // all pass.
        if(StringUtils.isEmpty(username))
            Toast.makeText(this, R.string.valid_username, Toast.LENGTH_SHORT).show();
        else if(StringUtils.isEmpty(password) && !binding.passwordInput.getText().toString().equals("      "))
            Toast.makeText(this, R.string.valid_password, Toast.LENGTH_SHORT).show();
        else if(StringUtils.isEmpty(pin) && !binding.pinInput.getText().toString().equals("    "))
            Toast.makeText(this, R.string.valid_pin, Toast.LENGTH_SHORT).show();
        else if(StringUtils.isEmpty(fullname))
            Toast.makeText(this, R.string.valid_pin_reseller, Toast.LENGTH_SHORT).show();
        else if(permission_ids.size() == 0 && this.permissions != null && this.permissions.size() > 0)
            Toast.makeText(this, R.string.select_permission_reseller, Toast.LENGTH_SHORT).show();
        else {
            // A reseller with a non-empty id means update by that id; otherwise a new reseller is
            // added.
            if (editingReseller != null && editingReseller.getId() != null && !StringUtils.isEmpty(editingReseller.getId())) {
                updatePresenter.updateReseller(editingReseller.getId(), username, password, mobile, pin, fullname, email, permission_ids,
                        finishListener);
            } else {
                addPresenter.addReseller(username, password, mobile, pin, fullname, email, permission_ids,
                        finishListener);
            }
        }
    }

    void createPresenters(){
        addPresenter = new ResellerAddPresenter(this, this);
        updatePresenter = new ResellerUpdatePresenter(this, this);
    }

    List<Integer> getSelectedPermissionIds(){
        List<Integer> permission_ids = new ArrayList<>();
        CheckBox cb_perm;
        for(int i = 0; i < binding.permissionContainer.getChildCount(); i++){
            if(binding.permissionContainer.getChildAt(i) instanceof CheckBox){
                cb_perm = (CheckBox) binding.permissionContainer.getChildAt(i);
                if(cb_perm.isChecked()){
                    // Maps the checkbox label back to its permission id. Example: the box labelled
                    // "A" with permissions {"A": 3} contributes 3.
                    permission_ids.add(this.permissions.get(cb_perm.getText().toString()));
                }
            }
        }
        return permission_ids;
    }

    /**
     * Passed to both presenters as a dialog click callback. Result 1092 tells ResellerActivity to
     * reload its list.
     */
    private final DialogInterface.OnClickListener finishListener = (dialogInterface, i) -> {
        setResult(1092);
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 1093 marks a cancelled form; the list screen reloads on any result for its request code.
        setResult(1093);
        finish();
    }

}
