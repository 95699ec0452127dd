/*
 * Feeds a RecyclerView with one of five row kinds, fixed for the adapter's lifetime by the
 * constructor used: application, bank, custom URL, history or music track. The viewType field
 * decides which layout onCreateViewHolder inflates and how onBindViewHolder casts the holder, the
 * list element and callback. callback holds the listener for the row kind, or the artist name for
 * tracks. Binding fills the row's views from the element at the given position. For every kind but
 * tracks, it also stores that element and a weak reference to the listener on the holder for click
 * handling.
 */
package app.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.barcode.creator.ApplicationListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.history.HistoryFragment;

import com.google.android.material.card.MaterialCardView;
import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;
import com.norrolia.barcodescanner.domain.entity.product.musicProduct.AlbumTrack;

import items.HistoryItemBinding;

import app.list.banks.BankItem;
import app.list.banks.BankItemBinding;
import app.list.banks.BankListener;
import app.list.banks.BankViewHolder;

import app.list.urls.CustomUrlItem;
import app.list.urls.CustomUrlItemBinding;
import app.list.urls.CustomUrlListener;
import app.list.urls.CustomUrlViewHolder;

import items.HistoryEntry;
import items.HistoryViewHolder;

import app.format.FormatNames;

import com.google.zxing.BarcodeFormat;

import app.ui.ThemeUtils;

import app.barcodescanner.model.ContentType;
import app.entity.Country;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class MultiItemAdapter extends RecyclerView.Adapter {
    /**
     * Row kind: 0 application, 1 bank, 2 custom URL, 3 history. Any other value, which only the
     * track constructor sets (as 4), takes the music track branches.
     */
    public final int viewType;

    /**
     * Typed as Object because its meaning depends on viewType. It is an ApplicationListener,
     * BankListener, CustomUrlListener or HistoryFragment, or the artist String, and every bind
     * casts it back to that type.
     */
    public final Object callback;

    /**
     * Starts as an immutable empty list, so the adapter shows no rows until this public field is
     * replaced. Each element is cast to the row kind's item type on bind, so a mismatched element
     * throws ClassCastException.
     */
    @NonNull
    public List items = Collections.emptyList();

    /**
     * Each listener constructor fixes viewType and passes the listener to checkNotNullParameter,
     * which throws on null before the field is set.
     */
    public MultiItemAdapter(@NonNull ApplicationListener applicationListener) {
        super();
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(applicationListener, "callback");
        this.callback = applicationListener;
    }

    public MultiItemAdapter(@NonNull HistoryFragment historyFragment) {
        super();
        this.viewType = 3;
        Intrinsics.checkNotNullParameter(historyFragment, "callback");
        this.callback = historyFragment;
    }

    public MultiItemAdapter(@NonNull BankListener bankListener) {
        super();
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(bankListener, "callback");
        this.callback = bankListener;
    }

    public MultiItemAdapter(@NonNull CustomUrlListener customUrlListener) {
        super();
        this.viewType = 2;
        Intrinsics.checkNotNullParameter(customUrlListener, "callback");
        this.callback = customUrlListener;
    }

    /**
     * Only this constructor supplies items directly. The artist may be null; whatever is passed is
     * shown unchanged on every track row.
     */
    public MultiItemAdapter(@NonNull List tracks, String artist) {
        super();
        this.viewType = 4;
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        this.items = tracks;
        this.callback = artist;
    }

    /**
     * Every row kind counts the same list, so an empty list gives zero rows whatever the kind.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return this.items.size();
        }
    }

    /**
     * Branches on the viewType field, not on a per-position type, so the holder must be one built
     * by this adapter's onCreateViewHolder. The selectable kinds reset tint, visibility and the
     * stored item on every bind, because holders are recycled between positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Shared by the history, bank and custom URL branches. A null value removes any selection
        // tint a recycled card still carries.
        @Nullable
        ColorStateList colorStateList;

        switch (viewType) {
            case 0:
                ApplicationViewHolder applicationViewHolder = (ApplicationViewHolder) viewHolder;

                ApplicationsItem applicationsItem = (ApplicationsItem) items.get(position);

                ApplicationListener listener = (ApplicationListener) callback;

                // Rejects a null element or listener before any view is touched.
                Intrinsics.checkNotNullParameter(applicationsItem, "applicationsItem");
                Intrinsics.checkNotNullParameter(listener, "listener");

                // The binding's view fields were all checked for null in onCreateViewHolder, so
                // they can be used directly here.
                ApplicationItemBinding binding = applicationViewHolder.binding;

                TextView appTitleTextView = binding.titleTextView;
                appTitleTextView.setText(applicationsItem.title);

                String packageName = applicationsItem.packageName;

                TextView packageNameTextView = binding.packageNameTextView;
                packageNameTextView.setText(packageName);

                Drawable drawable = applicationsItem.drawable;

                ImageView iconImageView = binding.iconImageView;
                iconImageView.setImageDrawable(drawable);

                // A fresh weak reference on each bind lets a recycled holder point at this
                // adapter's listener without keeping the listener alive. The item is replaced so
                // that a click acts on the row now shown.
                applicationViewHolder.listenerRef = new WeakReference(listener);

                applicationViewHolder.item = applicationsItem;

                break;

            case 3:
                HistoryViewHolder barcodeViewHolder = (HistoryViewHolder) viewHolder;

                HistoryEntry entry = (HistoryEntry) items.get(position);
                HistoryFragment historyFragment = (HistoryFragment) callback;

                Intrinsics.checkNotNullParameter(entry, "item");
                Intrinsics.checkNotNullParameter(historyFragment, "listener");

                Barcode barcode = entry.barcode;
                ContentType barcodeType = barcode.getBarcodeType();

                String heading;

                // The barcode's own name is used unless it equals the empty string. In that case
                // the content type's label resource is read through the row's context.
                if (!Intrinsics.areEqual(barcode.getName(), "")) {
                    heading = barcode.getName();
                } else {
                    heading = barcodeViewHolder.itemView.getContext().getString(barcodeType.labelRes);

                    Intrinsics.checkNotNullExpressionValue(heading, "getString(...)");
                }

                HistoryItemBinding historyBinding = barcodeViewHolder.binding;

                TextView headingTextView = historyBinding.nameTextView;

                headingTextView.setText(heading);

                int iconRes;

                // Known content types use their own icon. For UNKNOWN, 1D product and industrial
                // formats share one resource and all other formats take a second; this is the same
                // pair the format icon below uses for 1D codes and its fallback.
                if (barcodeType != ContentType.UNKNOWN) {
                    iconRes = barcodeType.iconRes;
                } else {
                    iconRes = !barcode.is1DProductBarcodeFormat() && !barcode.is1DIndustrialBarcodeFormat() ? 2131230888 : 2131231202;
                }

                ImageView typeImageView = historyBinding.typeImageView;

                typeImageView.setImageResource(iconRes);

                int formatIconRes;

                // 1D product and industrial formats are tested first, so they never reach the 2D
                // branch. Formats that are neither 1D nor 2D get the fallback resource.
                if (barcode.is1DProductBarcodeFormat() || barcode.is1DIndustrialBarcodeFormat()) {
                    formatIconRes = 2131231202;
                } else {
                    if (!barcode.is2DBarcodeFormat()) {
                        formatIconRes = 2131230888;
                    } else {
                        // 2D formats get their icon by the format's ordinal
                        switch (barcode.getBarcodeFormat().ordinal()) {
                            // The cases match enum ordinals, so reordering or inserting constants
                            // in BarcodeFormat would change which formats get these icons.
                            case 0:
                                formatIconRes = 2131231201;
                                break;

                            case 5:
                                formatIconRes = 2131231212;
                                break;

                            case 10:
                                formatIconRes = 2131231223;
                                break;

                            // Every other 2D ordinal shares the fallback resource used for formats
                            // that are neither 1D nor 2D.
                            default:
                                formatIconRes = 2131230888;
                                break;
                        }
                    }
                }

                ImageView formatImageView = historyBinding.formatImageView;

                formatImageView.setImageResource(formatIconRes);

                BarcodeFormat barcodeFormat = barcode.getBarcodeFormat();

                Context barcodeViewHolderContext = barcodeViewHolder.itemView.getContext();

                Intrinsics.checkNotNullExpressionValue(barcodeViewHolderContext, "getContext(...)");

                // FormatNames receives the row's context together with the format to produce the
                // label shown beside the format icon.
                String barcodeFormatName = FormatNames.getDisplayName(barcodeFormat, barcodeViewHolderContext);

                TextView formatNameTextView = historyBinding.formatNameTextView;

                formatNameTextView.setText(barcodeFormatName);

                String contents = barcode.getContents();

                TextView contentsTextView = historyBinding.contentsTextView;

                contentsTextView.setText(contents);

                Country country = barcode.getCountry();
                ImageView flagImageView = historyBinding.countryImageView;

                // Without a country the flag is cleared and removed from layout. A recycled row
                // therefore cannot keep an earlier barcode's flag or leave an empty gap.
                if (country != null) {
                    flagImageView.setImageResource(country.flagRes);
                    flagImageView.setVisibility(View.VISIBLE);
                } else {
                    flagImageView.setImageDrawable(null);
                    flagImageView.setVisibility(View.GONE);
                }

                // scan_date is the primary key, so every stored barcode has one.
                long scanDate = barcode.getScanDate();

                // The clock is read at bind time, so the relative text stays as it was until the
                // row is bound again.
                long currentTime = System.currentTimeMillis();

                // With minute resolution, spans shorter than a minute are not shown in seconds. A
                // scan made 3 minutes before the bind reads as 3 minutes ago in English.
                CharSequence dateTimeCharSequence = DateUtils.getRelativeTimeSpanString(scanDate, currentTime, DateUtils.MINUTE_IN_MILLIS);

                String dateTime = dateTimeCharSequence.toString();

                TextView dateTimeTextView = historyBinding.dateTimeTextView;

                dateTimeTextView.setText(dateTime);

                // Selected entries tint the card with a colour looked up from the theme through
                // ThemeUtils. Unselected entries pass null, clearing any tint left from an earlier
                // bind.
                if (entry.selected) {
                    Context itemContext = barcodeViewHolder.itemView.getContext();

                    Intrinsics.checkNotNullExpressionValue(itemContext, "getContext(...)");

                    colorStateList = ThemeUtils.getColorStateList(
                            itemContext,
                            2130968892
                    );
                } else {
                    colorStateList = null;
                }

                MaterialCardView foregroundCardView = historyBinding.foregroundCardView;

                foregroundCardView.setBackgroundTintList(colorStateList);

                // Stored for the holder's click handling together with a weak reference to the
                // fragment, so the holder never keeps the fragment alive.
                barcodeViewHolder.item = entry;

                barcodeViewHolder.listenerRef = new WeakReference(historyFragment);

                break;

            case 1:
                BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;

                BankItem bankItem = (BankItem) items.get(position);

                BankListener bankListener = (BankListener) callback;

                Intrinsics.checkNotNullParameter(bankItem, "item");
                Intrinsics.checkNotNullParameter(bankListener, "listener");

                BankItemBinding bankBinding = bankViewHolder.binding;

                // Both captions pass their own label through the same format string resource, so
                // the BIC and IBAN captions follow one pattern.
                TextView bicCaptionTextView = bankBinding.bicCaptionTextView;

                String bicLabel = bicCaptionTextView.getContext().getString(2131886968);

                Intrinsics.checkNotNullExpressionValue(bicLabel, "getString(...)");

                bicCaptionTextView.setText(bicCaptionTextView.getContext().getString(2131887098, bicLabel));

                TextView ibanCaptionTextView = bankBinding.ibanCaptionTextView;

                String ibanLabel = ibanCaptionTextView.getContext().getString(2131886970);

                Intrinsics.checkNotNullExpressionValue(ibanLabel, "getString(...)");

                ibanCaptionTextView.setText(ibanCaptionTextView.getContext().getString(2131887098, ibanLabel));

                Bank bank = bankItem.bank;

                String name = bank.getName();

                TextView nameTextView = bankBinding.nameTextView;

                nameTextView.setText(name);

                String bic = bank.getBic();

                TextView bicTextView = bankBinding.bicTextView;

                bicTextView.setText(bic);

                String iban = bank.getIban();

                TextView ibanTextView = bankBinding.ibanTextView;

                ibanTextView.setText(iban);

                // Rows with an empty BIC hide the BIC container, and rows with one show it again, so a
                // recycled row does not keep the previous bank's state. A null BIC throws here.
                if (bank.getBic().length() == 0) {
                    bankBinding.bicLayout.setVisibility(View.GONE);
                } else {
                    bankBinding.bicLayout.setVisibility(View.VISIBLE);
                }

                // Same selection rule as the history branch: a theme colour when selected, null
                // otherwise.
                if (bankItem.selected) {
                    Context bankViewHolderContext = bankViewHolder.itemView.getContext();

                    Intrinsics.checkNotNullExpressionValue(bankViewHolderContext, "getContext(...)");

                    colorStateList = ThemeUtils.getColorStateList(
                            bankViewHolderContext,
                            2130968892
                    );
                } else {
                    colorStateList = null;
                }

                MaterialCardView bankMaterialCardView = bankBinding.foregroundCardView;

                bankMaterialCardView.setBackgroundTintList(colorStateList);

                // Item and weak listener reference are replaced on every bind, as for the other
                // selectable rows.
                bankViewHolder.item = bankItem;

                bankViewHolder.listenerRef = new WeakReference(bankListener);

                break;

            case 2:
                CustomUrlViewHolder customUrlViewHolder = (CustomUrlViewHolder) viewHolder;

                CustomUrlItem customUrlItem = (CustomUrlItem) items.get(position);

                CustomUrlListener customUrlListener = (CustomUrlListener) callback;

                Intrinsics.checkNotNullParameter(customUrlItem, "item");
                Intrinsics.checkNotNullParameter(customUrlListener, "listener");

                CustomUrlItemBinding customUrlBinding = customUrlViewHolder.binding;

                TextView customUrlNameTextView = customUrlBinding.nameTextView;

                CustomUrl customUrl = customUrlItem.customUrl;

                customUrlNameTextView.setText(customUrl.getName());

                String url = customUrl.getUrl();

                TextView urlTextView = customUrlBinding.urlTextView;

                urlTextView.setText(url);

                MaterialCardView foregroundMaterialCardView = customUrlBinding.foregroundCardView;

                // Fails fast with the binding's field name in the message if the card is null.
                Intrinsics.checkNotNullExpressionValue(foregroundMaterialCardView, "recyclerViewItemCustomUrlForegroundLayout");

                // Selection tint as for the other selectable rows.
                if (customUrlItem.selected) {
                    Context customUrlViewHolderContext = customUrlViewHolder.itemView.getContext();

                    Intrinsics.checkNotNullExpressionValue(customUrlViewHolderContext, "getContext(...)");

                    colorStateList = ThemeUtils.getColorStateList(
                            customUrlViewHolderContext,
                            2130968892
                    );
                } else {
                    colorStateList = null;
                }

                foregroundMaterialCardView.setBackgroundTintList(colorStateList);

                // Kept for the holder's click handling, with the listener held only weakly.
                customUrlViewHolder.item = customUrlItem;

                customUrlViewHolder.listenerRef = new WeakReference(customUrlListener);

                break;

            default:
                // Any viewType other than 0 to 3 lands here, so this is the track branch. Track
                // rows store neither item nor listener on the holder.
                MusicTrackViewHolder musicTrackViewHolder = (MusicTrackViewHolder) viewHolder;

                AlbumTrack track = (AlbumTrack) items.get(position);

                String artistName = (String) callback;

                Intrinsics.checkNotNullParameter(track, "track");

                MusicTrackItemBinding trackBinding = musicTrackViewHolder.binding;

                @Nullable
                String trackNumberString;

                TextView trackNumberTextView = trackBinding.numberTextView;

                Intrinsics.checkNotNullExpressionValue(trackNumberTextView, "recyclerViewItemMusicAlbumTrackNumberTextView");

                // A missing position passes null to bindText instead of a number.
                Number trackNumber = track.getPosition();

                if (trackNumber != null) {
                    int trackNumberIntValue = trackNumber.intValue();

                    trackNumberString = String.valueOf(trackNumberIntValue);
                } else {
                    trackNumberString = null;
                }

                // The same static helper is applied to all four text fields, so a null value is
                // handled alike for number, title, length and artist.
                MusicTrackViewHolder.bindText(trackNumberTextView, trackNumberString);

                TextView titleTextView = trackBinding.titleTextView;

                Intrinsics.checkNotNullExpressionValue(titleTextView, "recyclerViewItemMusicAlbumTrackTitleTextView");

                String trackTitle = track.getTitle();

                MusicTrackViewHolder.bindText(titleTextView, trackTitle);

                @Nullable
                String lengthText;
                TextView lengthTextView = trackBinding.lengthTextView;

                Intrinsics.checkNotNullExpressionValue(lengthTextView, "recyclerViewItemMusicAlbumTrackLengthTextView");

                Number length = track.getLength();

                if (length != null) {
                    long lengthMillis = length.longValue();

                    // The length is taken as milliseconds: 245000 gives 4 minutes and 5 seconds,
                    // shown as 4:05. Minutes are not wrapped into hours, so 3723000 shows as
                    // 62:03.
                    long minutes = lengthMillis / 60000;
                    long seconds = (lengthMillis % 60000) / 1000;

                    // The default locale decides the digits used, while %02d keeps the seconds at
                    // two digits.
                    lengthText = String.format(Locale.getDefault(), "%d:%02d", new Object[]{minutes, seconds});
                } else {
                    lengthText = null;
                }

                MusicTrackViewHolder.bindText(lengthTextView, lengthText);

                TextView artistTextView = trackBinding.artistTextView;

                Intrinsics.checkNotNullExpressionValue(artistTextView, "recyclerViewItemMusicAlbumTrackArtistTextView");

                // The artist comes from the constructor, not the track, so every row in the list
                // shows the same name.
                MusicTrackViewHolder.bindText(artistTextView, artistName);

                break;
        }
    }

    /**
     * Builds the holder for the adapter's own row kind and ignores the viewType argument. Each
     * branch inflates its layout and then looks up every required child by id in a fixed order.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");

                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

                // attachToRoot is false: the parent only supplies layout parameters, and
                // RecyclerView adds the view itself later.
                View view = inflater.inflate(2131493065, viewGroup, false);

                // id is updated before every lookup, so after a failed lookup it still names the
                // missing child, which the exception below reports.
                int id = 2131297153;

                ImageView imageView = ViewBindings.findChildViewById(view, id);

                if (imageView != null) {
                    id = 2131297154;

                    TextView textView = ViewBindings.findChildViewById(view, id);

                    if (textView != null) {
                        id = 2131297155;

                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);

                        if (relativeLayout != null) {
                            id = 2131297156;

                            TextView textView2 = ViewBindings.findChildViewById(view, id);

                            if (textView2 != null) {
                                // The cast assumes the layout's root is a RelativeLayout; a
                                // different root type throws ClassCastException.
                                RelativeLayout root = (RelativeLayout) view;

                                ApplicationItemBinding applicationBinding = new ApplicationItemBinding(root, imageView, textView, textView2);

                                return new ApplicationViewHolder(applicationBinding);
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null. getResourceName turns the id into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

            case 3:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");

                LayoutInflater inflater3 = LayoutInflater.from(viewGroup.getContext());

                // Same pattern as the application branch: each child is looked up in order, and
                // the first missing one ends the chain.
                View view3 = inflater3.inflate(2131493068, viewGroup, false);

                id = 2131297173;

                RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(view3, id);

                if (relativeLayout3 != null) {
                    id = 2131297174;

                    TextView textView3 = ViewBindings.findChildViewById(view3, id);

                    if (textView3 != null) {
                        id = 2131297175;

                        ImageView imageView3 = ViewBindings.findChildViewById(view3, id);

                        if (imageView3 != null) {
                            id = 2131297176;

                            TextView textView4 = ViewBindings.findChildViewById(view3, id);

                            if (textView4 != null) {
                                id = 2131297177;

                                ImageView imageView4 = ViewBindings.findChildViewById(view3, id);

                                if (imageView4 != null) {
                                    id = 2131297178;

                                    TextView textView5 = ViewBindings.findChildViewById(view3, id);

                                    if (textView5 != null) {
                                        id = 2131297179;

                                        RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(view3, id);

                                        if (relativeLayout4 != null) {
                                            id = 2131297180;

                                            TextView textView6 = ViewBindings.findChildViewById(view3, id);

                                            if (textView6 != null) {
                                                id = 2131297181;

                                                MaterialCardView materialCardView = ViewBindings.findChildViewById(view3, id);

                                                if (materialCardView != null) {
                                                    id = 2131297182;

                                                    TextView textView8 = ViewBindings.findChildViewById(view3, id);

                                                    if (textView8 != null) {
                                                        id = 2131297183;

                                                        ImageView imageView6 = ViewBindings.findChildViewById(view3, id);

                                                        if (imageView6 != null) {
                                                            id = 2131297184;

                                                            ImageView imageView7 = ViewBindings.findChildViewById(view3, id);

                                                            if (imageView7 != null) {
                                                                id = 2131297185;

                                                                ImageView imageView8 = ViewBindings.findChildViewById(view3, id);

                                                                if (imageView8 != null) {
                                                                    // History and bank layouts have a FrameLayout root,
                                                                    // unlike the application and track layouts.
                                                                    FrameLayout frameLayout3 = (FrameLayout) view3;

                                                                    // The argument order must match HistoryItemBinding's
                                                                    // constructor. Several arguments share a type, so a
                                                                    // swap would still compile and put text or icons
                                                                    // into the wrong views.
                                                                    HistoryItemBinding historyBinding = new HistoryItemBinding(frameLayout3, textView3, textView4, textView6, materialCardView, textView8, imageView6, imageView7, imageView8);

                                                                    return new HistoryViewHolder(historyBinding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(id)));

            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");

                LayoutInflater inflater1 = LayoutInflater.from(viewGroup.getContext());

                View view1 = inflater1.inflate(2131493067, viewGroup, false);

                id = 2131297163;

                RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(view1, id);

                if (relativeLayout1 != null) {
                    id = 2131297164;

                    TextView textView9 = ViewBindings.findChildViewById(view1, id);

                    if (textView9 != null) {
                        id = 2131297165;

                        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view1, id);

                        if (relativeLayout2 != null) {
                            id = 2131297166;

                            TextView textView10 = ViewBindings.findChildViewById(view1, id);

                            if (textView10 != null) {
                                id = 2131297167;

                                ImageView imageView10 = ViewBindings.findChildViewById(view1, id);

                                if (imageView10 != null) {
                                    id = 2131297168;

                                    TextView textView11 = ViewBindings.findChildViewById(view1, id);

                                    if (textView11 != null) {
                                        id = 2131297169;

                                        MaterialCardView materialCardView2 = ViewBindings.findChildViewById(view1, id);

                                        if (materialCardView2 != null) {
                                            id = 2131297170;

                                            TextView textView12 = ViewBindings.findChildViewById(view1, id);

                                            if (textView12 != null) {
                                                id = 2131297171;

                                                TextView textView13 = ViewBindings.findChildViewById(view1, id);

                                                if (textView13 != null) {
                                                    id = 2131297172;

                                                    TextView textView14 = ViewBindings.findChildViewById(view1, id);

                                                    if (textView14 != null) {
                                                        FrameLayout frameLayout1 = (FrameLayout) view1;

                                                        // As with history rows, several arguments share a
                                                        // type, so their order is the only thing keeping
                                                        // each bank field in its intended view.
                                                        BankItemBinding bankBinding = new BankItemBinding(frameLayout1, textView9, relativeLayout2, textView10, materialCardView2, textView12, textView13, textView14);

                                                        return new BankViewHolder(bankBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view1.getResources().getResourceName(id)));

            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");

                LayoutInflater inflater2 = LayoutInflater.from(viewGroup.getContext());

                // Custom URL rows follow the same inflate-and-check chain, with their own layout
                // and six required children.
                View view2 = inflater2.inflate(2131493066, viewGroup, false);

                id = 2131297157;

                RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(view2, id);

                if (relativeLayout7 != null) {
                    id = 2131297158;

                    ImageView imageView12 = ViewBindings.findChildViewById(view2, id);

                    if (imageView12 != null) {
                        id = 2131297159;

                        TextView textView7 = ViewBindings.findChildViewById(view2, id);

                        if (textView7 != null) {
                            id = 2131297160;

                            MaterialCardView materialCardView3 = ViewBindings.findChildViewById(view2, id);

                            if (materialCardView3 != null) {
                                id = 2131297161;

                                TextView textView15 = ViewBindings.findChildViewById(view2, id);

                                if (textView15 != null) {
                                    id = 2131297162;

                                    TextView textView16 = ViewBindings.findChildViewById(view2, id);

                                    if (textView16 != null) {
                                        FrameLayout frameLayout2 = (FrameLayout) view2;

                                        // The URL text comes before the name among the ids.
                                        CustomUrlItemBinding customUrlBinding = new CustomUrlItemBinding(frameLayout2, materialCardView3, textView15, textView16);

                                        return new CustomUrlViewHolder(customUrlBinding);
                                    }
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(id)));

            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");

                LayoutInflater inflater4 = LayoutInflater.from(viewGroup.getContext());

                // Track rows use a RelativeLayout root and require five children before the
                // binding is built.
                View view4 = inflater4.inflate(2131493070, viewGroup, false);

                id = 2131297187;

                TextView textView17 = ViewBindings.findChildViewById(view4, id);

                if (textView17 != null) {
                    id = 2131297188;

                    TextView textView18 = ViewBindings.findChildViewById(view4, id);

                    if (textView18 != null) {
                        id = 2131297189;

                        TextView textView19 = ViewBindings.findChildViewById(view4, id);

                        if (textView19 != null) {
                            id = 2131297190;

                            TextView textView20 = ViewBindings.findChildViewById(view4, id);

                            if (textView20 != null) {
                                id = 2131297191;

                                RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(view4, id);

                                if (relativeLayout8 != null) {
                                    RelativeLayout relativeLayout9 = (RelativeLayout) view4;

                                    MusicTrackItemBinding trackBinding = new MusicTrackItemBinding(relativeLayout9, textView17, textView18, textView19, textView20);

                                    return new MusicTrackViewHolder(trackBinding);
                                }
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(view4.getResources().getResourceName(id)));
        }
    }
}
