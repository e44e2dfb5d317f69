package network;

import util.ViewFinder;

public final class ByteQueue {
    public final int mode;
    public byte[] data;

    public ByteQueue(int mode) {
        this.mode = mode;
    }

    public final void dropHead2() {
        byte[] two = ViewFinder.head(data, 2);
        data = ViewFinder.tail(data, data.length - 2);
        if (two != null && two.length >= 2) {
            byte one = two[0];
            byte two2 = two[1];
        }
    }

    public final void append(byte[] fresh) {
        if (fresh == null) {
            return;
        }
        if (this.data != null) {
            byte[] buffer = new byte[(this.data.length + fresh.length)];
            System.arraycopy(this.data, 0, buffer, 0, this.data.length);
            System.arraycopy(fresh, 0, buffer, this.data.length, fresh.length);
            this.data = buffer;
            return;
        }
        data = fresh;
    }

    public final void dropHead4() {
        if (data == null) {
            return;
        }
        byte[] four = ViewFinder.head(data, 4);
        data = ViewFinder.tail(data, data.length - 4);
        ViewFinder.wipe(four);
    }

    public final void append(byte single) {
        append(new byte[]{single});
    }

    public final void append(String text) {
        append(ViewFinder.bytesOf(text));
    }

    public final byte[] take(int cap) {
        int size = Math.min(cap, data.length);
        byte[] splice = ViewFinder.head(data, size);
        data = ViewFinder.tail(data, data.length - size);
        return splice;
    }

    public final byte[] peek() {
        switch (this.mode) {
            case 0:
                return data;
            default:
                return data;
        }
    }

    public final byte readByte() {
        byte[] result = ViewFinder.head(data, 1);
        data = ViewFinder.tail(data, data.length - 1);
        if (data.length < 1) {
            return 0;
        }
        return result[0];
    }
}
