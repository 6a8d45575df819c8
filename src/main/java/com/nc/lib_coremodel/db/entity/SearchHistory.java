/*
 * Holds a search keyword with a uuid and an int id. The one-argument constructor generates a
 * random uuid and passes it to the two-argument one, and neither constructor sets id.
 */
package com.nc.lib_coremodel.db.entity;

import java.util.UUID;

public class SearchHistory {

    public int id;

    public String uuid;

    public String searchName;

    /**
     * 使用随机生成的 uuid 创建记录
     * @param searchName 查询关键字
     */
    public SearchHistory(String searchName) {
        this(UUID.randomUUID().toString(), searchName);
    }


    public SearchHistory(String uuid, String searchName) {
        this.uuid = uuid;
        this.searchName = searchName;
    }
}
