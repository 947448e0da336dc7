/*
 * Drives a sell-application form shown as one RecyclerView list: the contact object at position 0,
 * then the fetched questions, then a trailing agreement item. setupViewModel builds the multi-type
 * adapter and observes the question, address and submit streams. initToolbar then creates the
 * location server, attaches that adapter, routes row clicks and listens for a district picked on
 * another screen, so it depends on setupViewModel having run first. The area can come from that
 * district result or from a location fix the view model turns into an address; both write into the
 * shared contact and redraw only row 0.
 */
package com.torberia.ar.modules.level;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseFragment;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.District;
import com.torberia.ar.modules.base.model.Question;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.LocationLifecycleServer;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.LocationUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.level.vo.ApplyContactVO;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

import app.apply.ApplyContactAdapter;
import app.apply.QuestionMultiAdapter;
import app.apply.QuestionSingleAdapter;
import app.apply.AgreementAdapter;

import recycler.MultiTypeAdapter;

import app.databinding.RecyclerBinding5;

public class ApplySellFragment extends BaseFragment<RecyclerBinding5, ApplyContactViewModel> implements TencentLocationListener {

    /**
     * Row 0 always holds the contact object, which is why area and sex updates refresh only item
     * 0.
     */
    private MultiTypeAdapter adapter;
    /**
     * Built on first use and reused, so its preselected option is fixed from the user's sex at the
     * first opening.
     */
    private Dialog sexDialog;
    private LocationLifecycleServer locationServer;
    /**
     * Stays null until initToolbar fills it, and showSexDialog reads it.
     */
    private String[] sexOptions = null;
    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * before the fragment is created; every result is handed to onPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    this::onPermissionResult);

    /**
     * Receives addresses the view model resolved from a location fix, stores the text as the
     * contact's area and redraws the contact row.
     */
    private void updateArea(String area) {
        viewModel.getContact().setArea(area);
        adapter.notifyItemChanged(0);
    }

    /**
     * On success the locally saved user is raised to level 2 before moving to the success screen;
     * any other status goes to the shared handler.
     */
    private void onApplyResult(ResourceData<Object> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            User user = viewModel.getUser();
            user.setLevel(2);
            viewModel.saveUser(user);
            navigateTo(R.id.apply_success_fragment);
        } else handleResourceStatus(resource);
    }

    /**
     * Marks the first question with gravity 1 and the last with gravity 2: with three questions,
     * index 0 gets 1, index 2 gets 2 and index 1 keeps its value; with a single question only
     * gravity 1 is set, because the first branch wins. A null list still yields contact plus
     * agreement rows.
     */
    private void onQuestionsLoaded(ResourceData<List<Question>> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            List<Question> questions = resource.getData();
            viewModel.setQuestions(questions);
            for (int i = 0; questions != null && i < questions.size(); i++) {
                if (i == 0) {
                    questions.get(i).setGravity(1);
                } else if (i == questions.size() - 1) {
                    questions.get(i).setGravity(2);
                }
            }
            List<Object> list = new ArrayList<>();
            list.add(viewModel.getContact());
            if (questions != null) list.addAll(questions);
            list.add(viewModel.getFormVO());
            adapter.submitList(list);
        } else handleResource(adapter, resource);
    }

    /**
     * The result depends only on the question's choice: choice 1 gives index 0
     * (QuestionSingleAdapter), choice 2 gives index 1 (QuestionMultiAdapter).
     */
    private static int choiceIndex(int position, Question question) {
        return question.getChoice() - 1;
    }

    /**
     * Receives clicks from every row and dispatches on the clicked view's id.
     */
    private void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.area:
                navigateTo(R.id.district_fragment);
                break;
            case R.id.location:
                requestLocation();
                break;
            case R.id.sex:
                showSexDialog();
                break;
            case R.id.submit:
                ApplyContactVO contact = viewModel.getContact();
                // All four contact fields must be non-empty before submitting; otherwise a toast
                // asks for correct personal details.
                if (TextUtils.isEmpty(contact.getName()) || TextUtils.isEmpty(contact.getSex())
                        || TextUtils.isEmpty(contact.getPhone()) || TextUtils.isEmpty(contact.getArea())) {
                    ToastUtils.showToast(requireContext(), "请填写正确的个人信息");
                    return;
                }
                // The agreement row's checkbox must also be ticked, or a toast asks the user to
                // read and accept the agreement.
                if (!viewModel.getFormVO().isChecked()) {
                    ToastUtils.showToast(requireContext(), "请阅读并同意《云帆推广权益及义务需知》");
                    return;
                }
                viewModel.submit();
                break;
        }
    }

    /**
     * When the permission is refused and no rationale should be shown, the system will not ask
     * again, so a dialog offers the app settings page instead; if a rationale could be shown,
     * nothing further happens.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            locationServer.startLocationUpdates();
        } else {
            boolean showRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (!showRequest) {
                DialogUtils.createTitledConfirmDialog(requireContext(), getString(R.string.remind),
                        getString(R.string.permission_location_no_open),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE)
                                    AppSettingsUtils.openAppSettings(requireActivity());
                            }
                        }).show();
            }
        }
    }

    /**
     * Checks system location services first and, when they are off, offers the location settings
     * screen and stops. With services on, an already granted permission starts updates at once;
     * otherwise the request goes through the launcher and continues in onPermissionResult.
     */
    private void requestLocation() {
        if (!LocationUtils.isLocationEnabled(requireContext())) {
            DialogUtils.createConfirmDialog(requireContext(), getString(R.string.label_open_location),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE)
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    }).show();
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(requireContext(), Manifest
                .permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            locationServer.startLocationUpdates();
        } else { // 询问用户是否授权
            boolean showRequest = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (showRequest)
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            else permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void onDistrictSelected(Bundle bundle) {
        District district1 = bundle.getParcelable("DISTRICT_LEVEL1");
        District district2 = bundle.getParcelable("DISTRICT_LEVEL2");
        District district3 = bundle.getParcelable("DISTRICT_LEVEL3");
        // Joins the full names of whichever levels are present, with no separator: levels 1 and 3
        // alone give name1 followed by name3.
        String address = ((district1 != null ? district1.getFullName() : "") +
                (district2 != null ? district2.getFullName() : "") +
                (district3 != null ? district3.getFullName() : ""));
        viewModel.getContact().setArea(address);
        adapter.notifyItemChanged(0);
        // Clears the saved entry so the same selection is not applied again when the observer is
        // re-attached.
        removeSavedState("DISTRICT");
    }

    public void showSexDialog() {
        if (sexDialog == null) {
            User user = viewModel.getUser();
            // Preselects index 0 when the user's sex is 1 and index 1 for any other value; a pick
            // stores 男 for index 0 and 女 for index 1.
            sexDialog = DialogUtils.createSingleChoiceDialog(requireContext(), sexOptions, user.getSex() == 1 ? 0 : 1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    viewModel.getContact().setSex(which == 0 ? "男" : "女");
                    adapter.notifyItemChanged(0);
                }
            });
        }
        sexDialog.show();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        adapter = new MultiTypeAdapter();
        adapter.register(ApplyContactVO.class, new ApplyContactAdapter());
        adapter.register(BaseVO.class, new AgreementAdapter());
        // Questions are split across two adapters, and choiceIndex picks which one renders each
        // item.
        adapter.register(Question.class)
                .to(new QuestionSingleAdapter(), new QuestionMultiAdapter())
                .withLinker(ApplySellFragment::choiceIndex);
        // These observers use the fragment itself as lifecycle owner, so they live longer than the
        // view.
        viewModel.fetchQuestions().observe(this, this::onQuestionsLoaded);
        viewModel.getAddress().observe(this, this::updateArea);
        viewModel.getSubmitResult().observe(this, this::onApplyResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Ties location updates to the fragment lifecycle and delivers fixes to onLocationChanged.
        locationServer = new LocationLifecycleServer(getLifecycle(), this, false);
        // Observed with the view's lifecycle owner so the district listener stops when the view is
        // destroyed.
        this.<Bundle>getSavedLiveData("DISTRICT").observe(getViewLifecycleOwner(), this::onDistrictSelected);
        sexOptions = new String[]{"男", "女"};
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Error 0 marks a successful fix; updates stop after the first one, so each request
        // resolves one address, passed longitude first.
        if (error == 0) {
            locationServer.stopLocationUpdates();
            viewModel.resolveAddress(location.getLongitude(), location.getLatitude());
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_sell;
    }
}
