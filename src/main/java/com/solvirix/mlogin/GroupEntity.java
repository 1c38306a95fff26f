/*
 * Plain data holder for a group: text fields, two int image values, and a list of named inner
 * items that starts empty and is never null at creation.
 */
package com.solvirix.mlogin;

import java.util.ArrayList;
import java.util.List;

public class GroupEntity
{
    public String Name ;
    public String TitleValue ;
    public String Titlename ;
    public String NotificationValue ;
    public int Image;
    public int ImageSmall;
    public List<GroupItemEntity> GroupItemCollection = new ArrayList<GroupItemEntity>();

    public class GroupItemEntity
    {
        public String Name ;
    }
}
