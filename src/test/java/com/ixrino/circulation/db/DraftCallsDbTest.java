package com.ixrino.circulation.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.ixrino.circulation.db.dao.LeadDao;
import com.ixrino.circulation.db.table.LeadTable;
import com.ixrino.circulation.pojo.Scheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Draft calls as SavedCalledFragment keeps them: saved through AppDb, listed newest first, handed
 * on in an Intent, deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftCallsDbTest {

    /** Room refuses the main thread, which is the test's own. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static LeadTable draft(String name, long addedOn) {
        LeadTable lead = new LeadTable();
        lead.setName(name);
        lead.setType(4);
        lead.setAddedOn(new Date(addedOn));
        Scheme scheme = new Scheme();
        scheme.setCode("S1");
        scheme.setAmount(250);
        lead.setScheme(scheme);
        return lead;
    }

    @Test
    public void draftsRoundTripNewestFirstAndDelete() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final LeadDao dao = AppDb.getAppDb(context).leadDao();
        List<LeadTable> all = offMain(() -> {
            dao.insert(draft("older", 1000L));
            dao.insert(draft("newer", 2000L));
            return dao.getAll();
        });
        assertEquals(2, all.size());
        assertEquals("newer", all.get(0).getName());
        assertEquals("older", all.get(1).getName());
        assertEquals(250, all.get(1).getScheme().getAmount());

        Intent intent = new Intent().putExtra("table", all.get(0));
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LeadTable edited = (LeadTable) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("table");
        assertEquals("S1", edited.getScheme().getCode());

        List<LeadTable> left = offMain(() -> {
            assertEquals(1, dao.delete(edited));
            return dao.getAll();
        });
        assertEquals(1, left.size());
        assertEquals("older", left.get(0).getName());
    }
}
