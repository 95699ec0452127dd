#!/bin/bash
# Regenerates the <dependency> lines between BEGIN/END closure in pom.xml (prints them; paste by hand,
# then add okio, which okhttp's POM names without a version, and guava's listenablefuture, which closure.py skips).
F=""
for a in lifecycle-common lifecycle-common-jvm lifecycle-runtime lifecycle-runtime-android lifecycle-runtime-ktx \
         lifecycle-livedata lifecycle-livedata-core lifecycle-livedata-core-ktx lifecycle-viewmodel \
         lifecycle-viewmodel-android lifecycle-viewmodel-ktx lifecycle-viewmodel-savedstate \
         lifecycle-viewmodel-savedstate-android lifecycle-process; do
  F="$F --force androidx.lifecycle:$a:2.9.4"
done
python3 "$(dirname "$0")/closure.py" $F \
  --force androidx.databinding:viewbinding:8.5.2 \
  --force org.jetbrains.kotlin:kotlin-stdlib:2.2.21 \
  --force org.jetbrains.kotlinx:kotlinx-coroutines-core:1.10.2 \
  --force org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.10.2 \
  --force io.insert-koin:koin-core:3.5.6 --force io.insert-koin:koin-core-jvm:3.5.6 \
  --force androidx.activity:activity:1.10.1 --force androidx.activity:activity-ktx:1.10.1 \
  --force androidx.fragment:fragment-ktx:1.8.9 \
  androidx.appcompat:appcompat:1.7.1 com.google.android.material:material:1.13.0 \
  androidx.fragment:fragment:1.8.9 androidx.recyclerview:recyclerview:1.4.0 \
  androidx.viewpager2:viewpager2:1.1.0 androidx.preference:preference:1.2.1 \
  androidx.lifecycle:lifecycle-livedata:2.9.4 androidx.lifecycle:lifecycle-viewmodel:2.9.4 \
  androidx.lifecycle:lifecycle-process:2.9.4 androidx.room:room-runtime:2.6.1 androidx.room:room-ktx:2.6.1 \
  androidx.camera:camera-view:1.5.3 androidx.camera:camera-camera2:1.5.3 androidx.camera:camera-lifecycle:1.5.3 \
  androidx.core:core:1.16.0 io.insert-koin:koin-android:3.5.6 \
  com.google.zxing:core:3.5.4 org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2 \
  com.vanniktech:android-image-cropper:4.6.0 com.squareup.retrofit2:retrofit:2.11.0 \
  com.squareup.retrofit2:converter-gson:2.11.0 com.google.code.gson:gson:2.11.0 \
| grep -v '<type>pom</type>' \
| sed -E 's#(<artifactId>kotlin-stdlib(-jdk[78])?</artifactId><version>)[^<]*#\1${kotlin.version}#'
