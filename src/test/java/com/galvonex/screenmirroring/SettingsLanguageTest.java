package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The settings screen and the language picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {

    /** Job 8: the Wi-Fi and language rows open their screens. */
    @Test
    public void settingsRowsOpenTheirScreens() {
        Steps.ads("off", "");
        Setting_Activity settings = Steps.open(Setting_Activity.class, null);
        settings.findViewById(R.id.wifi).performClick();
        Steps.next(settings, MainWifiActivity.class);
        settings.findViewById(R.id.language).performClick();
        Steps.next(settings, SelectLanguageActivity.class);
    }

    /**
     * Job 9 and the position-to-code map (LanguageListAdapter): 23 rows; a tap on each name sets
     * the locale of the language that row shows and leads to Settings.
     */
    @Test
    public void eachLanguageRowSetsItsLocale() {
        Steps.ads("off", "");
        SelectLanguageActivity picker = Steps.open(SelectLanguageActivity.class, null);
        RecyclerView list = picker.findViewById(R.id.rv_language_list);
        assertEquals(23, list.getAdapter().getItemCount());
        for (int i = 0; i < 23; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            LanguageListAdapter.MyViewHolder row =
                    (LanguageListAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(i);
            String name = row.txt_lang_name.getText().toString();
            row.txt_lang_name.performClick();
            Locale locale = picker.getResources().getConfiguration().locale;
            assertEquals(name, locale.getDisplayLanguage(Locale.ENGLISH));
            Steps.next(picker, Setting_Activity.class);
        }
        assertTrue(picker.isFinishing());
    }
}
