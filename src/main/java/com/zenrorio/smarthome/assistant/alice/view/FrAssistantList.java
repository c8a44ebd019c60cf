/*
 * Lists the user's voice assistants in a three-column grid, with pull-to-refresh, an empty-state
 * panel and an add button. AssistantListModel owns the data: the fragment asks it to load in
 * onViewCreated and on each swipe, and the model calls back with showProgress, setAdapterData,
 * updateAdapter and updateListOnLoadFinished, which switches between the grid and the empty panel.
 * The adapter is built around the same model and also decides each item's column span. Back
 * navigates to the dashboard, and the model's subscriptions are stopped whenever the view is
 * destroyed.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.adapter.AssistantListAdapter;
import com.zenrorio.smarthome.assistant.alice.dto.IVoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.model.AssistantListModel;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.utils.LocalizationSwap;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FrAssistantList extends SmhFragment implements IAssistantListView {
    private final String TAG = "Test";

    private AssistantListModel model;

    private RecyclerView rvAssistantList;
    private AssistantListAdapter assistantListAdapter;
    private SwipeRefreshLayout slSwipeContainer;

    private View vEmptyContainer;
    private TextView tvEmptyTitle;
    private TextView tvEmptySubtitle;
    private ImageView ivEmptyImage;
    private Button actionButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so every callback from onCreateView onward can rely on
        // it.
        model = new AssistantListModel(this);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_assistant_list, null);
        rvAssistantList = v.findViewById(R.id.rwAssistantList);
        slSwipeContainer = v.findViewById(R.id.srlContainer);

        vEmptyContainer = v.findViewById(R.id.inAssistantListEmptyState);
        tvEmptyTitle = v.findViewById(R.id.tvEmptyStateTitle);
        tvEmptySubtitle = v.findViewById(R.id.tvEmptyStateSubtitle);
        ivEmptyImage = v.findViewById(R.id.ivEmptyStateImage);
        actionButton = v.findViewById(R.id.btnBottomActionButton);

        initialiseToolbar();
        initialiseUI();
        // initialiseList runs after the views are found; it is not repeated in onViewCreated,
        // which only starts loading.
        initialiseList();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading begins once the view hierarchy exists, so the model's callbacks find the list
        // and empty panel in place.
        model.updateVoiceAssistantList();
    }

    @Override
    public void onDestroyView() {
        if (model != null) {
            // Subscriptions end with the view; since onViewCreated starts a fresh load, a
            // recreated view gets its data again.
            model.stopSubscriptions();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            // Back opens the dashboard with an empty Bundle.
            iSmhRouterActivity.getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
        return false;
    }

    // =============================================================================================
    // Region UI
    @Override
    protected void initialiseToolbar() {
        // Of the screens in this section, only this one sets the branded status bar colour.
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        ToolBarHelper.setToolBar(getIToolbar(), getString(R.string.va_list_title_new));
    }

    @Override
    protected void initialiseUI() {
        tvEmptyTitle.setText(R.string.va_list_empty_title);
        tvEmptySubtitle.setText(getEmptyStateSubtitle(), TextView.BufferType.SPANNABLE);
        tvEmptySubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        tvEmptySubtitle.setHighlightColor(Color.TRANSPARENT);
        ivEmptyImage.setImageResource(R.drawable.pic_assistant_list_empty);
        actionButton.setText(R.string.va_list_btn_add);
        // Adding an assistant is left to the model.
        actionButton.setOnClickListener(view -> {
            model.addVoiceAssistant();
        });

        // A swipe reloads through the same model call as onViewCreated; showProgress(false) from
        // the model is what stops the spinner.
        slSwipeContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        slSwipeContainer.setOnRefreshListener(() -> {
            model.updateVoiceAssistantList();
        });
    }

    private void initialiseList() {
        // The adapter outlives the view, since the field stays on the fragment, so a recreated
        // view reattaches the existing adapter and its data.
        if (assistantListAdapter == null) {
            assistantListAdapter = new AssistantListAdapter(model);
        }

        // The grid has 3 columns and the adapter returns how many each position fills, for example
        // 3 for an item spanning a full row and 1 for a single cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return assistantListAdapter.getSpanSize(position);
            }
        });
        rvAssistantList.setLayoutManager(gridLayoutManager);
        rvAssistantList.setAdapter(assistantListAdapter);
    }

    @Override
    public void showProgress(boolean show) {
        if (slSwipeContainer != null) {
            // Progress uses the swipe layout's own spinner, so a load shows the same indicator
            // whether it came from a swipe or from onViewCreated.
            slSwipeContainer.setRefreshing(show);
        }
    }

    @Override
    public void setAdapterData(List<IVoiceAssistant> iVoiceAssistantList) {
        if (assistantListAdapter != null) {
            // Handing over data and redrawing are separate callbacks; updateAdapter triggers the
            // full redraw with notifyDataSetChanged.
            assistantListAdapter.setDataList(iVoiceAssistantList);
        }
    }

    @Override
    public void updateAdapter() {
        if (assistantListAdapter != null) {
            assistantListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateListOnLoadFinished(boolean isEmpty) {
        // Exactly one of the grid and the empty panel is visible after a load; GONE also removes
        // the hidden one from layout.
        if (!isEmpty) {
            vEmptyContainer.setVisibility(View.GONE);
            rvAssistantList.setVisibility(View.VISIBLE);
        } else {
            rvAssistantList.setVisibility(View.GONE);
            vEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    private SpannableString getEmptyStateSubtitle() {
        String subtitleText = getString(R.string.va_list_empty_subtitle_text);
        // The clickable part begins after the plain text, so the inserted space and the link
        // string form the span; a 20-character text makes it start at 20.
        int clickableSpanStartIndex = subtitleText.length();
        subtitleText += " " + getString(R.string.va_list_empty_subtitle_link);
        int clickableSpanStopIndex = subtitleText.length();

        SpannableString spannableSubtitle = new SpannableString(subtitleText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull final View widget) {
                // The command list opens only when LocalizationSwap reports a Russian locale;
                // otherwise the va_error_language_support string is shown as an error toast.
                if (LocalizationSwap.checkLocaleIsRu(getContext())) {
                    ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
                    if (iSmhRouterActivity != null) {
                        iSmhRouterActivity.getiVARouter().viewVACommandList();
                    }
                } else {
                    Utils.showErrorToast(Application.getContext().getString(R.string.va_error_language_support));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour but drops the underline.
                ds.setUnderlineText(false);
            }
        };

        spannableSubtitle.setSpan(clickableSpan, clickableSpanStartIndex, clickableSpanStopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableSubtitle;
    }

    // endregion
}
