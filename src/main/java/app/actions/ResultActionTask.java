/*
 * Carries out one follow-up action for a decoded barcode result when run is called, choosing it by
 * type and casting componentA and arg to what that action needs. Types 0, 2, 3, 6, 7, 8 and the
 * default build dialogs: a list picker for type 0 and, for the others, a chooser whose entries
 * pair a label, an icon resource and a click listener made by the handler fragment. Types 1 and 4
 * fill an Android edit or insert intent from a ZXing parsed result and launch it through a
 * fragment, and type 5 writes a vCard file and shares it. A type paired with objects of the wrong
 * class fails with ClassCastException when run.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.adapter.ItemAction;
import app.barcode.handlers.DialogClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.text.Charsets;

// Runs one of several result actions; the type selects the action, componentA and arg hold its inputs.
public final class ResultActionTask implements ItemAction {
   /**
    * Chooses the branch in run; 0 to 8 have their own branch and every other value takes the
    * default, which expects an UnknownProductHandler.
    */
   public final int type;
   /**
    * Second input whose class depends on type, for example the query String for the chooser
    * branches or the vCard text for type 5.
    */
   public final Object arg;
   /**
    * Primary input: the fragment or ZXing result the branch acts on.
    */
   public final Object componentA;

   /**
    * The arguments come in the order componentA, type, arg. Depending on type, arg is a Pair[],
    * a ProductActionsFragment, an AddressBookHandler or a String.
    */
   public ResultActionTask(Object componentA, int type, Object arg) {
      this.type = type;
      this.componentA = componentA;
      this.arg = arg;
   }

   @Override
   public final void run() {
      switch(this.type) {
         case 0: {
            // Type 0 expects a BarcodeAnalysisFragment and a Pair array of choices.
            BarcodeAnalysisFragment fragment = (BarcodeAnalysisFragment)this.componentA;
            Context context = fragment.requireContext();
            String title = fragment.getString(2131886402);
            Pair[] items = (Pair[])this.arg;
            // The listener is built from the same Pair array the labels come from.
            DialogClickListener listener = new DialogClickListener(items, 1);
            ArrayList<String> labelList = new ArrayList<>(items.length);

            // Each item's first must be a String, and labels keep the array order.
            for(Pair item : items) {
               labelList.add((String)item.getFirst());
            }

            // setItems needs a String array; an empty Pair array gives a dialog with only the
            // title and the cancel button.
            String[] labels = labelList.toArray(new String[0]);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(title);
            builder.setNegativeButton(2131886241, new CancelClickListener(0));
            // The created dialog is stored on the fragment before it is shown, so the fragment
            // keeps a reference to the open dialog.
            builder.setItems(labels, listener);
            (fragment.dialog = builder.create()).show();
            return;
         }
         case 1: {
            // Type 1 expects a CalendarParsedResult and, in arg, the ProductActionsFragment that
            // launches the intent.
            CalendarParsedResult event = (CalendarParsedResult)this.componentA;
            // ACTION_EDIT with the event item MIME type asks a calendar app to open an event
            // editor filled with these fields.
            Intent intent = new Intent("android.intent.action.EDIT");
            intent.setType("vnd.android.cursor.item/event");
            // All-day is set only when both start and end are all-day; otherwise beginTime and endTime are
            // passed as given.
            intent.putExtra("allDay", event.isStartAllDay() && event.isEndAllDay());
            intent.putExtra("beginTime", event.getStartTimestamp());
            intent.putExtra("endTime", event.getEndTimestamp());
            // Each nullable text field is replaced by an empty string, so the title, location,
            // description and organizer extras are always present.
            String eventTitle = event.getSummary();
            intent.putExtra("title", eventTitle == null ? "" : eventTitle);
            String location = event.getLocation();
            intent.putExtra("eventLocation", location == null ? "" : location);
            String description = event.getDescription();
            intent.putExtra("description", description == null ? "" : description);
            String organizer = event.getOrganizer();
            intent.putExtra("organizer", organizer == null ? "" : organizer);
            ((ProductActionsFragment)this.arg).launchIntentSafely(intent);
            return;
         }
         // Types 2, 6 and 8 build the same two-entry chooser and differ only in the handler class,
         // the URL template and the second entry's label and icon.
         case 2: {
            String query = (String)this.arg;
            BeautyProductHandler handler = (BeautyProductHandler)this.componentA;
            // The second entry's URL is this template resource with the query substituted in by
            // getString.
            String searchUrl = handler.getString(2131887047, query);

            // In every chooser branch, entry 0 runs a web search for the query and the remaining entries open
            // search URLs in the order shown.
            Triple[] items = new Triple[]{
               new Triple(handler.getString(2131886126), Integer.valueOf(2131230901), handler.createWebSearchListener(query)),
               new Triple(handler.getString(2131886120, handler.getString(2131886800)), Integer.valueOf(2131230872), handler.createUrlListener(searchUrl))
            };
            // Each Triple is label, icon resource and listener; the chooser gets the handler's
            // context and a shared title resource.
            Context context = handler.requireContext();
            String title = handler.getString(2131887057);
            handler.createChooserDialog(context, title, items).show();
            return;
         }
         // Type 3 gives a five-entry chooser: the web search, three URLs whose templates and
         // labels are also used by type 7 and the default, and a fourth specific to this handler.
         case 3: {
            String query = (String)this.arg;
            BookResultHandler handler = (BookResultHandler)this.componentA;
            String firstUrl = handler.getString(2131887036, query);
            String secondUrl = handler.getString(2131887040, query);
            String thirdUrl = handler.getString(2131887042, query);
            String fourthUrl = handler.getString(2131887051, query);

            // Entries 1 to 3 share one icon resource and the label format resource, each filled
            // with a different name string.
            Triple[] items = new Triple[]{
               new Triple(handler.getString(2131886126), Integer.valueOf(2131230901), handler.createWebSearchListener(query)),
               new Triple(handler.getString(2131886120, handler.getString(2131886144)), Integer.valueOf(2131230897), handler.createUrlListener(firstUrl)),
               new Triple(handler.getString(2131886120, handler.getString(2131886462)), Integer.valueOf(2131230897), handler.createUrlListener(secondUrl)),
               new Triple(handler.getString(2131886120, handler.getString(2131886505)), Integer.valueOf(2131230897), handler.createUrlListener(thirdUrl)),
               new Triple(handler.getString(2131886120, handler.getString(2131886804)), Integer.valueOf(2131231203), handler.createUrlListener(fourthUrl))
            };
            Context context = handler.requireContext();
            String title = handler.getString(2131887057);
            handler.createChooserDialog(context, title, items).show();
            return;
         }
         case 4: {
            // Type 4 expects an AddressBookParsedResult and, in arg, the AddressBookHandler that
            // launches the intent.
            AddressBookParsedResult contact = (AddressBookParsedResult)this.componentA;
            // INSERT on the raw contact directory MIME type asks the contacts app to create a new
            // contact with these extras filled in.
            Intent intent = new Intent("android.intent.action.INSERT");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            String[] names = contact.getNames();
            // Only the first name is used; a null or empty names array leaves the name extra unset
            // rather than empty.
            if(names != null && names.length != 0) {
               String name = names[0];
               intent.putExtra("name", name == null ? "" : name);
            }

            String company = contact.getOrg();
            intent.putExtra("company", company == null ? "" : company);
            String jobTitle = contact.getTitle();
            intent.putExtra("job_title", jobTitle == null ? "" : jobTitle);
            String[] addresses = contact.getAddresses();
            // Likewise only the first address goes into the postal extra.
            if(addresses != null && addresses.length != 0) {
               String address = addresses[0];
               intent.putExtra("postal", address == null ? "" : address);
            }

            String[] phones = contact.getPhoneNumbers();
            // Up to three phone numbers map to the primary, secondary and tertiary extras; for
            // example two numbers set phone and secondary_phone and leave tertiary_phone unset,
            // and a fourth or later number is dropped.
            if(phones != null) {
               if(phones.length != 0) {
                  String phone = phones[0];
                  intent.putExtra("phone", phone == null ? "" : phone);
               }

               if(phones.length > 1) {
                  String phone = phones[1];
                  intent.putExtra("secondary_phone", phone == null ? "" : phone);
               }

               if(phones.length > 2) {
                  String phone = phones[2];
                  intent.putExtra("tertiary_phone", phone == null ? "" : phone);
               }
            }

            String[] phoneTypes = contact.getPhoneTypes();
            // Phone types follow the same one-to-three pattern as the numbers but come from a
            // separate array, so the two are paired only by index.
            if(phoneTypes != null) {
               if(phoneTypes.length != 0) {
                  String phoneType = phoneTypes[0];
                  intent.putExtra("phone_type", phoneType == null ? "" : phoneType);
               }

               if(phoneTypes.length > 1) {
                  String phoneType = phoneTypes[1];
                  intent.putExtra("secondary_phone_type", phoneType == null ? "" : phoneType);
               }

               if(phoneTypes.length > 2) {
                  String phoneType = phoneTypes[2];
                  intent.putExtra("tertiary_phone_type", phoneType == null ? "" : phoneType);
               }
            }

            String[] emails = contact.getEmails();
            // Emails and their types use the same index-based mapping, capped at three.
            if(emails != null) {
               if(emails.length != 0) {
                  String email = emails[0];
                  intent.putExtra("email", email == null ? "" : email);
               }

               if(emails.length > 1) {
                  String email = emails[1];
                  intent.putExtra("secondary_email", email == null ? "" : email);
               }

               if(emails.length > 2) {
                  String email = emails[2];
                  intent.putExtra("tertiary_email", email == null ? "" : email);
               }
            }

            String[] emailTypes = contact.getEmailTypes();
            if(emailTypes != null) {
               if(emailTypes.length != 0) {
                  String emailType = emailTypes[0];
                  intent.putExtra("email_type", emailType == null ? "" : emailType);
               }

               if(emailTypes.length > 1) {
                  String emailType = emailTypes[1];
                  intent.putExtra("secondary_email_type", emailType == null ? "" : emailType);
               }

               if(emailTypes.length > 2) {
                  String emailType = emailTypes[2];
                  intent.putExtra("tertiary_email_type", emailType == null ? "" : emailType);
               }
            }

            String note = contact.getNote();
            // Notes, like company and job title, are always put, as an empty string when missing.
            intent.putExtra("notes", note == null ? "" : note);
            ((AddressBookHandler)this.arg).launchIntentSafely(intent);
            return;
         }
         case 5: {
            // Type 5 expects an AddressBookHandler and the vCard text in arg; only Fragment
            // methods are needed here.
            Fragment fragment = (AddressBookHandler)this.componentA;

            // Writes the vCard into the cache and shares it through the FileProvider
            try {
               File cacheDir = fragment.requireContext().getCacheDir();
               File vcfDir = new File(cacheDir, "vcf");
               // An existing directory is fine here; if it cannot be created, opening the stream
               // below throws into the catch.
               vcfDir.mkdirs();
               // The file name is fixed, so each share overwrites the previous vCard.
               File vcfFile = new File(vcfDir, "contact.vcf");
               // try-with-resources closes the stream before the file is exposed, even when the
               // write fails.
               try (FileOutputStream stream = new FileOutputStream(vcfFile)) {
                  byte[] bytes = ((String)this.arg).getBytes(Charsets.UTF_8);
                  stream.write(bytes);
                  stream.flush();
               }
               // getUriForFile needs a FileProvider declared with the package name plus
               // ".fileprovider" authority whose paths include the vcf cache folder; otherwise it
               // throws IllegalArgumentException, caught below.
               Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".fileprovider", vcfFile);
               Context context = fragment.requireContext();
               Intent sendIntent = new Intent("android.intent.action.SEND");
               sendIntent.setType("text/x-vcard");
               // The grant lets the receiving app read the content URI, which it otherwise could
               // not open.
               sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               sendIntent.putExtra("android.intent.extra.STREAM", uri);
               Intent chooser = Intent.createChooser(sendIntent, context.getString(2131886544));
               // Started on the host activity; requireActivity throws if the fragment is detached,
               // which the catch absorbs.
               fragment.requireActivity().startActivity(chooser);
            } catch (Exception e) {
               // Any failure is only logged; the user sees no message and nothing is shared.
               e.printStackTrace();
            }
            return;
         }
         // Type 6 expects a FoodResultHandler; same two-entry layout as type 2 with its own
         // template, label and icon.
         case 6: {
            String query = (String)this.arg;
            FoodResultHandler handler = (FoodResultHandler)this.componentA;
            String searchUrl = handler.getString(2131887049, query);

            Triple[] items = new Triple[]{
               new Triple(handler.getString(2131886126), Integer.valueOf(2131230901), handler.createWebSearchListener(query)),
               new Triple(handler.getString(2131886120, handler.getString(2131886802)), Integer.valueOf(2131230891), handler.createUrlListener(searchUrl))
            };
            Context context = handler.requireContext();
            String title = handler.getString(2131887057);
            handler.createChooserDialog(context, title, items).show();
            return;
         }
         // Type 7 expects a MusicResultHandler; the first three URLs match type 3 and the default,
         // while the fourth template and label are specific to this handler.
         case 7: {
            String query = (String)this.arg;
            MusicResultHandler handler = (MusicResultHandler)this.componentA;
            String firstUrl = handler.getString(2131887036, query);
            String secondUrl = handler.getString(2131887040, query);
            String thirdUrl = handler.getString(2131887042, query);
            String fourthUrl = handler.getString(2131887046, query);

            Triple[] items = new Triple[]{
               new Triple(handler.getString(2131886126), Integer.valueOf(2131230901), handler.createWebSearchListener(query)),
               new Triple(handler.getString(2131886120, handler.getString(2131886144)), Integer.valueOf(2131230897), handler.createUrlListener(firstUrl)),
               new Triple(handler.getString(2131886120, handler.getString(2131886462)), Integer.valueOf(2131230897), handler.createUrlListener(secondUrl)),
               new Triple(handler.getString(2131886120, handler.getString(2131886505)), Integer.valueOf(2131230897), handler.createUrlListener(thirdUrl)),
               new Triple(handler.getString(2131886120, handler.getString(2131886732)), Integer.valueOf(2131230884), handler.createUrlListener(fourthUrl))
            };
            Context context = handler.requireContext();
            String title = handler.getString(2131887057);
            handler.createChooserDialog(context, title, items).show();
            return;
         }
         // Type 8 expects a PetFoodResultHandler and builds the same two-entry chooser as types 2
         // and 6.
         case 8: {
            String query = (String)this.arg;
            PetFoodResultHandler handler = (PetFoodResultHandler)this.componentA;
            String searchUrl = handler.getString(2131887053, query);

            Triple[] items = new Triple[]{
               new Triple(handler.getString(2131886126), Integer.valueOf(2131230901), handler.createWebSearchListener(query)),
               new Triple(handler.getString(2131886120, handler.getString(2131886806)), Integer.valueOf(2131230886), handler.createUrlListener(searchUrl))
            };
            Context context = handler.requireContext();
            String title = handler.getString(2131887057);
            handler.createChooserDialog(context, title, items).show();
            return;
         }
         // Any type other than 0 to 8, including negative values, lands here and needs an
         // UnknownProductHandler.
         default: {
            String query = (String)this.arg;
            UnknownProductHandler handler = (UnknownProductHandler)this.componentA;
            String firstUrl = handler.getString(2131887036, query);
            String secondUrl = handler.getString(2131887040, query);
            String thirdUrl = handler.getString(2131887042, query);

            // Four entries: the web search and the three shared URLs of types 3 and 7, without a
            // handler-specific one.
            Triple[] items = new Triple[]{
               new Triple(handler.getString(2131886126), Integer.valueOf(2131230901), handler.createWebSearchListener(query)),
               new Triple(handler.getString(2131886120, handler.getString(2131886144)), Integer.valueOf(2131230897), handler.createUrlListener(firstUrl)),
               new Triple(handler.getString(2131886120, handler.getString(2131886462)), Integer.valueOf(2131230897), handler.createUrlListener(secondUrl)),
               new Triple(handler.getString(2131886120, handler.getString(2131886505)), Integer.valueOf(2131230897), handler.createUrlListener(thirdUrl))
            };
            Context context = handler.requireContext();
            String title = handler.getString(2131887057);
            handler.createChooserDialog(context, title, items).show();
            return;
         }
      }
   }
}
