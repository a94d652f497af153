package com.sc.yichuan.bean;

/**
 * A business type or an organisation choice on the second registration page (Register2Activity),
 * shown by BusinessTypeAdapter as a check box labelled with clientType.
 */
public class BusinessTypeEntity {
    private String id;
    private String typeId;
    private String typeName;
    private String clientType;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
