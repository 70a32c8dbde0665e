/*
 * Shows the grouped event list and routes the user from it: ticket-type details and the info page
 * are pushed on the Conductor router, while check-in and scanning open CheckinActivity for a
 * result. While its view exists it is the view model's ApiEvents delegate, and it starts loading
 * in onViewCreated. A forbidden response, or a logout result from check-in, sends the user back to
 * InitActivity. Other load errors show a retry dialog that a later successful load dismisses. The
 * list adapter is refreshed each time the view model announces a new events map.
 */
package net.zenvevik.oveit.ui.eventlist;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ControllerEventListBinding;
import net.zenvevik.oveit.models.Event;
import net.zenvevik.oveit.ui.ApiEvents;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.checkin.CheckinActivity;
import net.zenvevik.oveit.ui.init.InitActivity;
import net.zenvevik.oveit.ui.tickettype.TicketTypeController;
import net.zenvevik.oveit.util.NoInternetDialog;

import retrofit2.HttpException;

public class EventListController extends BindingController<ControllerEventListBinding, EventListViewModel> implements ApiEvents {

    /**
     * Kept so onApiSuccessful can close the dialog once a retry loads; null while no dialog is
     * open.
     */
    private Dialog noInternetDialog;

    public EventListController() {

    }

    @Override
    public void onApiError(Throwable throwable) {
        // A forbidden HTTP status is treated as a lost session, so the user returns to
        // InitActivity with no dialog. Every other failure, including non-HTTP ones, takes the
        // else branch.
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == NavArgs.HTTP_FORBIDDEN_ERROR_CODE)
        {
            startActivity(new Intent(getActivity(), InitActivity.class));
            getActivity().finish();
        }
        else {
            Notifier.toast(getApplicationContext(), throwable.getMessage());
            // The first callback logs out and returns to InitActivity. The second reruns
            // setupEvents, whose success reaches onApiSuccessful and closes this dialog. Each
            // error stores a new dialog in the field.
            noInternetDialog = NoInternetDialog.create(getActivity(), () -> {
                viewModel.logout();
                startActivity(new Intent(getActivity(), InitActivity.class));
                getActivity().finish();
            }, () -> viewModel.setupEvents());
            noInternetDialog.show();
        }
    }

    @Override
    public void onApiSuccessful() {
        // Successful loads also happen with no dialog shown, such as the first load, hence the
        // null check.
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
            noInternetDialog = null;
        }
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);

        // 22 is the binding id of the events map property
        if (propertyId == BR.eventsMap) {
            // The adapter may not be attached yet when a map change arrives, so the refresh is
            // skipped then.
            if (binding.rvEventList.getAdapter() != null) {
                binding.rvEventList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Must come before setupEvents so the load's success or error reaches this controller.
        viewModel.setApiEventDelegate(this);
        binding.ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.logout_text)
                        .setPositiveButton(R.string.alert_yes, ((dialog, which) -> {
                            viewModel.logout();
                            startActivity(new Intent(getActivity(), InitActivity.class));
                            dialog.dismiss();
                            getActivity().finish();
                        }))
                        .setNegativeButton(R.string.alert_cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        });
        binding.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRouter().pushController(
                        RouterTransaction.with(
                                new WebviewController())
                        );
            }
        });
        // Runs each time the view is created, so coming back to this screen reloads the list.
        viewModel.setupEvents();
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Cleared so a load that finishes after the view is gone does not call back into this
        // controller.
        viewModel.setApiEventDelegate(null);
    }

    public void onScanClicked(View view) {
        Intent intent = new Intent(getActivity(), CheckinActivity.class);
        // Opens the check-in screen flagged for scanning, where onEventCheckinClicked passes an
        // event name instead.
        intent.putExtra(NavArgs.KEY_SCAN, true);
        startActivityForResult(intent, CheckinActivity.REQUEST_CODE);
    }

    public void onTicketTypesClicked(Event event) {
        getRouter().pushController(
                RouterTransaction.with(
                        new TicketTypeController(event))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
        );
    }

    public void onEventCheckinClicked(Event event) {
        Intent intent = new Intent(getActivity(), CheckinActivity.class);
        intent.putExtra(NavArgs.EVENT_NAME, event.getName());
        startActivityForResult(intent, CheckinActivity.REQUEST_CODE);
    }

    /**
     * Any other result code is passed on to the base controller unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 777: the check-in screen reports that the session is no longer valid
        if (resultCode == NavArgs.RESULT_LOGOUT_USER) {
            startActivity(new Intent(getActivity(), InitActivity.class));
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_event_list;
    }
}
