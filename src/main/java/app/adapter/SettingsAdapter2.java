/*
 * Shows one of three kinds of settings rows, chosen once for the whole adapter by the viewType
 * given to the constructor: 0 for SettingItem rows with a toggle, a slider or up to four options,
 * 1 for CustomItem rows with a spinner, and any other value for FeedbackItem rows.
 * onCreateViewHolder inflates the matching layout and, for kinds 0 and 1, attaches listeners that
 * receive this adapter and the holder. onBindViewHolder casts the element at the position to the
 * class for that kind and fills the views, setting visibility and colors on both branches so a
 * recycled holder does not keep its previous row's state. The list is a public field that
 * SpinnerSelectListener writes into.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ContextAdapter;
import model.CustomItem;
import model.FeedbackItem;
import model.SettingItem;

import bom.game.tools.R;
import bom.game.tools.databinding.ItemBasicSettingsBinding;
import bom.game.tools.databinding.ItemCustomBinding;
import bom.game.tools.databinding.ItemFeedbackBinding;

import java.util.List;

public final class SettingsAdapter2 extends ContextAdapter {

    /**
     * Fixed for the adapter's lifetime; both binding and holder creation switch on it, so the list
     * must hold only the class that matches this value.
     */
    public final int viewType;

    public List items;

    public SettingsAdapter2(Context context, List items, int viewType) {
        super(context);
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Every branch returns the list size, so the count does not depend on viewType.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewType) {
            case 0: {
                BasicSettingsViewHolder holder = (BasicSettingsViewHolder) viewHolder;
                // Listeners are made once per holder in onCreateViewHolder. They can read this tag
                // to find the row the holder currently shows.
                holder.itemView.setTag(position);

                SettingItem item = (SettingItem) items.get(position);
                ItemBasicSettingsBinding binding = holder.binding;
                binding.tvName.setText(item.title);
                // item.type picks the control: 2 for an option group, 1 for a slider, 0 for an
                // off/on pair. Any other type sets only the name and leaves the controls as a
                // recycled holder had them.
                switch (item.type) {
                    case 2: {
                        //多个选项
                        binding.cvType3.setVisibility(View.VISIBLE);
                        binding.vPartition.setVisibility(View.VISIBLE);

                        // Only four option views exist, so labels may hold at most four entries,
                        // and values needs an entry for each label.
                        TextView[] textViews = new TextView[]{binding.tvTitle1, binding.tvTitle2, binding.tvTitle3, binding.tvTitle4};
                        String[] titles = item.labels;
                        Object[] values = item.values;
                        Object value = item.value;
                        for (int i = 0; i < titles.length; i++) {
                            textViews[i].setText(titles[i]);
                            // Objects.equals compares by content and handles null. The option
                            // whose value equals the item's current value is highlighted and the
                            // others are reset; for example, values {1, 2, 3} with value 2
                            // highlights the second view.
                            if (java.util.Objects.equals(values[i], value)) {
                                textViews[i].setBackgroundResource(R.color.colorPrimary);
                                textViews[i].setTextColor(context.getResources().getColor(R.color.colorWhite, null));
                            } else {
                                textViews[i].setBackgroundResource(R.color.colorTransparent);
                                textViews[i].setTextColor(context.getResources().getColor(R.color.colorBlack, null));
                            }
                        }

                        binding.linType2.setVisibility(View.GONE);
                        // The third and fourth options are set in every case because the holder
                        // may have shown a row with a different count. Three labels hide only the
                        // fourth, two hide both, and any other count shows both.
                        if (titles.length == 3) {
                            binding.linTitle4.setVisibility(View.GONE);
                            binding.linTitle3.setVisibility(View.VISIBLE);
                        } else if (titles.length == 2) {
                            binding.linTitle3.setVisibility(View.GONE);
                            binding.linTitle4.setVisibility(View.GONE);
                        } else {
                            binding.linTitle3.setVisibility(View.VISIBLE);
                            binding.linTitle4.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 1: {
                        //滑动条
                        binding.linType2.setVisibility(View.VISIBLE);
                        binding.vPartition.setVisibility(View.GONE);
                        // Bounds are set before progress, since the seek bar clamps progress into
                        // its current range.
                        binding.sFolat.setMax(item.max);
                        binding.sFolat.setMin(item.min);
                        Log.e("TAG", "onBindViewHolder: " + item.value);
                        Object value = item.value;
                        if (value instanceof Float) {
                            // A Float is treated as a fraction and scaled to a whole percent with
                            // truncation: 0.759f gives 75 and the label "75%".
                            int progress = (int) ((float) value * 100);
                            binding.sFolat.setProgress(progress);
                            binding.tvFolat.setText(progress + "%");
                        } else {
                            // Any other value must be an Integer, because the cast unboxes it. It
                            // is shown as plain text without a percent sign.
                            binding.sFolat.setProgress((int) value);
                            binding.tvFolat.setText(item.value + "");
                        }

                        binding.cvType3.setVisibility(View.GONE);
                        break;
                    }
                    case 0: {
                        binding.linType2.setVisibility(View.GONE);
                        binding.cvType3.setVisibility(View.VISIBLE);

                        binding.vPartition.setVisibility(View.VISIBLE);
                        binding.tvTitle1.setText("关");
                        binding.tvTitle2.setText("开");
                        // The value must be a Boolean. True highlights the second view ("开") and
                        // false highlights the first ("关").
                        boolean value = (boolean) item.value;
                        if (value) {
                            binding.tvTitle2.setBackgroundResource(R.color.colorPrimary);
                            binding.tvTitle2.setTextColor(context.getResources().getColor(R.color.colorWhite, null));

                            binding.tvTitle1.setTextColor(context.getResources().getColor(R.color.colorBlack, null));
                            binding.tvTitle1.setBackgroundResource(R.color.colorTransparent);
                        } else {
                            binding.tvTitle1.setBackgroundResource(R.color.colorPrimary);
                            binding.tvTitle2.setBackgroundResource(R.color.colorTransparent);

                            binding.tvTitle1.setTextColor(context.getResources().getColor(R.color.colorWhite, null));
                            binding.tvTitle2.setTextColor(context.getResources().getColor(R.color.colorBlack, null));
                        }

                        // A toggle uses only two views, so the third and fourth option rows are
                        // hidden.
                        binding.linTitle3.setVisibility(View.GONE);
                        binding.linTitle4.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            }
            case 1: {
                CustomViewHolder holder = (CustomViewHolder) viewHolder;
                holder.itemView.setTag(position);

                CustomItem customItem = (CustomItem) items.get(position);
                ItemCustomBinding binding = holder.binding;
                binding.tvTitle.setText(customItem.title);
                binding.tvMinTitle.setText(customItem.minTitle);
                // A new ArrayAdapter is built on each bind, so the spinner lists this item's own
                // options in the custom spinner item layout.
                ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item_custom, customItem.options);
                binding.sSelect.setAdapter(adapter);
                // Restores the item's stored choice; the index must fall within the options.
                binding.sSelect.setSelection(customItem.selected);

                break;
            }
            default: {
                FeedbackViewHolder holder = (FeedbackViewHolder) viewHolder;
                holder.itemView.setTag(position);

                FeedbackItem feedbackItem = (FeedbackItem) items.get(position);
                ItemFeedbackBinding binding = holder.binding;
                binding.tvAddTime.setText(feedbackItem.addTime);
                binding.tvText.setText(feedbackItem.text);
                String reply = feedbackItem.reply;
                // The reply is parsed as HTML, so markup in it shows as styled text.
                Spanned spanned = Html.fromHtml(reply, Html.FROM_HTML_MODE_LEGACY);
                binding.tvReply.setText(spanned);
                binding.tvEndTime.setText(feedbackItem.endTime);

                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is not used. The adapter-wide field decides the layout, matching
        // the casts in onBindViewHolder.
        switch (this.viewType) {
            case 0: {
                ItemBasicSettingsBinding binding = ItemBasicSettingsBinding.inflate(LayoutInflater.from(context));
                // Inflating without a parent drops the root's size parameters, so the row is set
                // to full width and wrapped height.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.getRoot().setLayoutParams(layoutParams);

                BasicSettingsViewHolder holder = new BasicSettingsViewHolder(binding);
                // Listeners are attached once per holder rather than on each bind, so they receive
                // the holder instead of a fixed item.
                binding.sFolat.setOnSeekBarChangeListener(new SettingSeekListener(0, this, holder));
                // Each option view gets its own listener with index 0 to 3, matching the order of
                // the textViews array used in binding.
                binding.tvTitle1.setOnClickListener(new OptionClickListener(this, holder, 0));
                binding.tvTitle2.setOnClickListener(new OptionClickListener(this, holder, 1));
                binding.tvTitle3.setOnClickListener(new OptionClickListener(this, holder, 2));
                binding.tvTitle4.setOnClickListener(new OptionClickListener(this, holder, 3));

                return holder;
            }
            case 1: {
                ItemCustomBinding binding = ItemCustomBinding.inflate(LayoutInflater.from(context));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.getRoot().setLayoutParams(layoutParams);

                CustomViewHolder holder = new CustomViewHolder(binding);
                // The listener reads the holder's tag when an event arrives, so one listener keeps
                // working after the holder is rebound to another row.
                holder.binding.sSelect.setOnItemSelectedListener(new SpinnerSelectListener(this, holder));

                return holder;
            }
            default: {
                ItemFeedbackBinding binding = ItemFeedbackBinding.inflate(LayoutInflater.from(context));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.getRoot().setLayoutParams(layoutParams);

                // Feedback rows only display data and get no listeners.
                return new FeedbackViewHolder(binding);
            }
        }
    }
}
