/*
 * Parcelable holder for a navigation target: a route path, an activity Class, and whether the
 * caller wants a result. writeToParcel and the Parcel constructor must read and write the fields
 * in the same order (path, class, flag), because Parcel reads are positional and a mismatch would
 * shift every later value.
 */
package com.nc.lib_coremodel.action;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpActivityAction   implements Parcelable {
    String path;
    Class aClass;
    boolean needResultListen;

    public JumpActivityAction(){
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Class getaClass() {
        return aClass;
    }

    public void setaClass(Class aClass) {
        this.aClass = aClass;
    }

    public boolean isNeedResultListen() {
        return needResultListen;
    }

    public void setNeedResultListen(boolean needResultListen) {
        this.needResultListen = needResultListen;
    }


    @Override
    public String toString() {
        return "JumpActivityAction{" +
                "path='" + path + '\'' +
                ", aClass=" + aClass +
                ", needResultListen=" + needResultListen +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        // Class is Serializable, so the class reference travels through the Parcel as a serialized
        // object; the receiving side must be able to load that class.
        dest.writeSerializable(this.aClass);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reading side treats
        // any nonzero byte as true.
        dest.writeByte(this.needResultListen ? (byte) 1 : (byte) 0);
    }

    protected JumpActivityAction(Parcel in) {
        this.path = in.readString();
        this.aClass = (Class) in.readSerializable();
        this.needResultListen = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<JumpActivityAction> CREATOR = new Parcelable.Creator<JumpActivityAction>() {
        @Override
        public JumpActivityAction createFromParcel(Parcel source) {
            return new JumpActivityAction(source);
        }

        @Override
        public JumpActivityAction[] newArray(int size) {
            return new JumpActivityAction[size];
        }
    };
}
