package com.ixrino.circulation.pojo;

import java.util.List;

/**
 * One page of the user directory (api/users). next and previous are the neighbouring pages' URLs,
 * null at either end.
 */
public class UserListPojo {

    private boolean success;
    private String next;
    private String previous;
    private List<UserListResultPojo> results;

    public boolean isSuccess() {
        return success;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public List<UserListResultPojo> getResults() {
        return results;
    }

    /**
     * One user; id opens the user's profile.
     */
    public static class UserListResultPojo {

        private String id;
        private String name;
        private String mobile;
        private String user_type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_type() {
            return user_type;
        }
    }
}
