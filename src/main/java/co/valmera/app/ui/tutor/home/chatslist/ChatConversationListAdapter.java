/*
 * Feeds chat conversation rows to a RecyclerView and narrows them by a search query. Rows are
 * bound from the conversations list, with the presenter turning the last message into display text
 * and a time. A tap hands the row's Conversation to the registered click listener. The filter
 * searches filteredList, a snapshot of the full set, and publishes its matches by replacing
 * conversations. updateList refills both lists under the adapter's lock, so a filter pass on a
 * background thread does not read them mid-refill.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.chat.Participant;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatConversationListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * conversations is what the list shows, possibly a filter result. filteredList stays null
     * until the first filter pass; after that it holds the full, unfiltered set that later
     * searches run against.
     */
    private ArrayList<Conversation> conversations, filteredList;
    private Context context;
    private ChatsListPresenter<ChatsListView> presenter;
    private ConversationClickListener clickListener;
    private Filter filter;

    ChatConversationListAdapter(Context context, ChatsListPresenter<ChatsListView> presenter, ArrayList<Conversation> conversations) {
        this.context = context;
        this.presenter = presenter;
        this.conversations = conversations;
    }

    /**
     * Copies into the existing list objects instead of replacing them. Before any filtering,
     * filteredList is the same object as conversations, so the second clear and addAll just repeat
     * the refill on that one list. After filtering, the shown list is refilled with the full set,
     * so the earlier query no longer narrows it.
     */
    void updateList(ArrayList<Conversation> conversations) {
        synchronized (this) {
            this.conversations.clear();
            this.conversations.addAll(conversations);

            if (filteredList != null) {
                filteredList.clear();
                filteredList.addAll(conversations);
            }
        }

        notifyDataSetChanged();
    }

    public void setConversationClickListener(ConversationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ChatConversationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewUserName)            TextView textViewUserName;
        @BindView(R.id.textViewLastMessageTiming)   TextView textViewLastMessageTiming;
        @BindView(R.id.textViewLastMessage)         TextView textViewLastMessage;
        @BindView(R.id.mainLayoutClick)             LinearLayout mainLayoutClick;
        @BindView(R.id.imageViewUser)               CircularImageView imageViewUser;
        @BindView(R.id.common_layout_footer)        View common_layout_footer;
        @BindView(R.id.divider)                     View divider;

        ChatConversationViewHolder(View chatView) {
            super(chatView);
            ButterKnife.bind(this, chatView);
        }

        @OnClick(R.id.mainLayoutClick)
        public void chatClicked() {
            // getAdapterPosition returns NO_POSITION while a row is being removed or not yet laid
            // out, so the check avoids an index of -1. The item comes from conversations, the same
            // list that was bound.
            if(clickListener!= null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onConversationClicked(conversations.get(getAdapterPosition()));
            }
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createChatViewHolder(parent, viewType);
    }

    public ChatConversationViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        View chatView = LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false);
        return new ChatConversationViewHolder(chatView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindChatViewHolder((ChatConversationViewHolder) holder, position);
    }

    public void bindChatViewHolder(ChatConversationViewHolder holder, final int position) {
        Conversation conversation = conversations.get(position);
        Message message = conversation.getLastMessage();
        // Without a creation time, both text views are hidden with INVISIBLE, which keeps their
        // space in the layout.
        if (message.getMessageCreatedAt() != null) {
            holder.textViewLastMessage.setVisibility(View.VISIBLE);
            holder.textViewLastMessageTiming.setVisibility(View.VISIBLE);
            holder.textViewLastMessage.setText(presenter.getLastMessageText(message));
            holder.textViewLastMessageTiming.setText(presenter.formatMessageDate(message.getMessageCreatedAt()));
        }
        else {
            holder.textViewLastMessage.setVisibility(View.INVISIBLE);
            holder.textViewLastMessageTiming.setVisibility(View.INVISIBLE);
        }

        // One-to-one chats show the first participant's picture and name. With no participants,
        // these two views are left as they were.
        if (conversation.getType() == AppConstants.ConversationType.ONE_2_ONE.getValue()) {
            if (conversation.getParticipants() != null && !conversation.getParticipants().isEmpty()) {
                Participant participant = conversation.getParticipants().get(0);
                ImageLoaderUtils.loadCircularImage(holder.imageViewUser, participant.getImageUrl(), participant.getName());
                holder.textViewUserName.setText(participant.getName());
            }
        } else {
            // Other conversation types show the group drawable, passed with a null image URL, and
            // the conversation's own name.
            Drawable groupDrawable = ContextCompat.getDrawable(context, R.drawable.shape_circle_group_chat);
            ImageLoaderUtils.loadCircularImage(holder.imageViewUser, null, groupDrawable);
            holder.textViewUserName.setText(conversation.getName());
        }

        // Only the last row shows the footer and hides its divider. For example, with 5
        // conversations position 4 gets the footer and positions 0 to 3 get a divider.
        if (position == conversations.size() - 1) {
            holder.common_layout_footer.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.common_layout_footer.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily on the first call and reused, so every query goes through the same Filter
        // instance.
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Conversation> tempList = new ArrayList<>();

                ArrayList<Conversation> source;
                // Android runs performFiltering on a worker thread, which is why the lists are
                // read under the adapter's lock and copied before matching.
                synchronized (ChatConversationListAdapter.this) {
                    // The first pass captures the current conversations as the full set.
                    // publishResults then swaps in a new list, which leaves filteredList holding
                    // all conversations for later queries.
                    if (filteredList == null)
                        filteredList = conversations;
                    source = new ArrayList<>(filteredList);
                }

                // A null constraint leaves results.values null, so publishResults changes nothing.
                // Any other query, including an empty one, publishes a new list.
                if (constraint != null) {
                    if (source.size() > 0) {
                        for (final Conversation conversation : source) {
                            boolean matchName = false, matchConversation = false, matchMessage = false;
                            // Each text is checked only when it is present. For the name, only the
                            // first participant counts.
                            if(conversation.getParticipants()!= null && !conversation.getParticipants().isEmpty() && conversation.getParticipants().get(0)!= null) {
                                matchName = CommonUtils.containsIgnoreCase(conversation.getParticipants().get(0).getName(), String.valueOf(constraint));
                            }
                            if(conversation.getName() != null) {
                                matchConversation = CommonUtils.containsIgnoreCase(conversation.getName(), String.valueOf(constraint));
                            }
                            if(conversation.getLastMessage()!= null && conversation.getLastMessage().getMessage()!= null) {
                                matchMessage = CommonUtils.containsIgnoreCase(conversation.getLastMessage().getMessage(), String.valueOf(constraint));
                            }
                            // A row is kept when CommonUtils.containsIgnoreCase matches any of
                            // the three texts; the order of filteredList is preserved.
                            if(matchName || matchConversation || matchMessage) {
                                tempList.add(conversation);
                            }
                        }
                    }
                    results.values = tempList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // publishResults runs on the main thread, so the list swap and the notify happen
                // where RecyclerView expects them.
                if (results.values != null) {
                    //noinspection unchecked
                    conversations = (ArrayList<Conversation>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }

    public interface ConversationClickListener {
        void onConversationClicked(Conversation conversation);
    }
}
