package cn.com.ralmevia;

public final class R {}
