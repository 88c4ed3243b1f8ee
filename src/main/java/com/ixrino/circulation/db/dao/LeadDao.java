/*
 * Room data access for the lead table. It offers inserts and updates that replace rows on key
 * conflict, deletion by entity or by follow_up_id, and lookups keyed on follow_up_id or
 * basicInfoId.
 */
package com.ixrino.circulation.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixrino.circulation.db.table.LeadTable;

import java.util.List;

@Dao
public interface LeadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LeadTable leadTable);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(LeadTable leadTable);

    @Delete
    int delete(LeadTable leadTable);

    @Query("Select * from lead where follow_up_id == :userId")
    boolean ifIdPresent(String userId);

    /**
     * Newest leads come first, by addedOn.
     */
    @Query("Select * from lead ORDER BY addedOn DESC")
    List<LeadTable> getAll();

    @Query("Select * from lead where basicInfoId == :userId")
    LeadTable getBasicInfoDetail(int userId);

    /**
     * Removes every lead row with this follow_up_id, unlike delete(LeadTable), which matches the
     * entity's primary key and returns the count removed.
     */
    @Query("Delete from lead where follow_up_id == :userId")
    void delete(String userId);

    @Query("Select basicInfoId from lead where follow_up_id == :userId")
    int getFollowUpTableId(String userId);
}
