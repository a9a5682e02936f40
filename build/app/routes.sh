#!/bin/sh
# ARouter's route tables: runs the library's own processor (arouter-compiler) over the compiled
# classes that carry @Route, and compiles what it generates into the app's classes.
# Usage: routes.sh SOURCES CLASSPATH GENERATED CLASSES
set -e
src=$1; cp=$2; gen=$3; out=$4
classes=$(grep -rlE '^@Route\(' "$src" | while read -r f; do
  pkg=$(sed -nE 's/^package ([A-Za-z0-9_.]+);?.*/\1/p' "$f" | head -1)
  cls=$(grep -A4 -E '^@Route\(' "$f" | sed -nE 's/^(public |open |abstract |internal |final |data )*(class|object) ([A-Za-z0-9_]+).*/\3/p' | head -1)
  [ -n "$cls" ] && echo "$pkg.$cls"
done | sort -u)
rm -rf "$gen"; mkdir -p "$gen"
[ -z "$classes" ] && exit 0
javac -proc:only -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -AAROUTER_MODULE_NAME=app -cp "$out:$cp" -s "$gen" $classes
find "$gen" -name '*.java' > "$gen.list"
javac -nowarn -proc:none -encoding UTF-8 -cp "$out:$cp" -d "$out" @"$gen.list"
