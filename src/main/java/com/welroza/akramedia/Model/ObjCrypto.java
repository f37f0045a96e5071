package com.welroza.akramedia.Model;

import java.io.Serializable;

/** An element of ObjPayment.ArrCryptoList; nothing reads its fields. */
public class ObjCrypto implements Serializable {
}
